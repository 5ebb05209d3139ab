package io.agora.avc.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A modal, undecorated spinner shown while a screen waits for work to finish; it cannot be
 * cancelled by the user, only by dismiss().
 */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        // The back key does not dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        // Transparent window background so only the spinner shows, without a dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
