package io.agora.avc.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R

/**
 * Asks the user to accept the privacy policy and terms of use; the listener hears which button
 * was pressed. It cannot be dismissed any other way.
 */
class PrivacyTermsDialog(private val context: Context) {

    interface OnPrivacyTermsDialogListener {
        fun onConfirmClick()

        fun onCancelClick()
    }

    private var listener: OnPrivacyTermsDialogListener? = null
    private var dialog: AlertDialog? = null

    fun setPrivacyTermsDialogListener(listener: OnPrivacyTermsDialogListener?) {
        this.listener = listener
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun show() {
        // Only one dialog at a time; calling show again while it is visible does nothing.
        if (isShowing) return
        // Not cancelable: back and outside taps do not close it, so a button must be pressed;
        // either button also closes the dialog.
        dialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_privacy_terms_title)
            .setMessage(R.string.avc_privacy_terms_message)
            .setCancelable(false)
            .setNegativeButton(R.string.avc_privacy_terms_decline) { _, _ -> listener?.onCancelClick() }
            .setPositiveButton(R.string.avc_privacy_terms_accept) { _, _ -> listener?.onConfirmClick() }
            .show()
    }

    fun dismiss() {
        // With nothing shown this does nothing; the dialog stays referenced until the next show().
        dialog?.dismiss()
    }
}
