package io.agora.avc.widget

import android.app.Dialog
import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R

/**
 * Asks, before a screen share, whether the shared screen carries the watermark; the answer goes
 * to the listener (confirm = with the watermark). The listener closes the dialog.
 */
class WatermarkRequestDialog(private val context: Context) {

    interface OnItemClickListener {
        fun onCancelClick()

        fun onConfirmClick()
    }

    private var listener: OnItemClickListener? = null

    /**
     * The listener is read at click time, so it may be set before or after showDialog. It returns
     * this for chaining.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?): WatermarkRequestDialog {
        this.listener = listener
        return this
    }

    fun showDialog(): Dialog {
        // Not cancelable: back and outside taps cannot close it, so only the two buttons end it.
        // With no listener, either button reports nothing.
        return MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_watermark_request_title)
            .setMessage(R.string.avc_watermark_request_message)
            .setCancelable(false)
            .setNegativeButton(R.string.avc_watermark_request_without) { _, _ -> listener?.onCancelClick() }
            .setPositiveButton(R.string.avc_watermark_request_with) { _, _ -> listener?.onConfirmClick() }
            .show()
    }
}
