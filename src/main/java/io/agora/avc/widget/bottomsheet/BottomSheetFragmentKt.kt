package io.agora.avc.widget.bottomsheet

/**
 * Uniquely identifies the [BottomSheetAction] of the current page
 */
const val KEY_SERIAL_NUMBER = "key_serial_number"
/**
 * Argument key for the sheet's title; a missing value shows an empty title.
 */
const val KEY_BOTTOM_SHEET_TITLE = "key_bottom_sheet_title"
