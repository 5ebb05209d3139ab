/*
 * Callback interface with a single no-argument method for implementers to handle.
 */
package io.agora.avc.widget

interface OnActionTxtClickListener {

    fun onActionTxtClicked()
}
