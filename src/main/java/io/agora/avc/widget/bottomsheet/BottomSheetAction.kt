/*
 * Describes one bottom sheet row: its label and an optional drawable icon.
 */
package io.agora.avc.widget.bottomsheet

import androidx.annotation.DrawableRes

data class BottomSheetAction(
    val text: String,
    @DrawableRes val icon: Int? = null
)
