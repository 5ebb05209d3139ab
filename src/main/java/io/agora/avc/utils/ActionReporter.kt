package io.agora.avc.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.agora.avc.MyApplication

/**
 * Puts text on the clipboard for the user to paste elsewhere, e.g. a room's invite link.
 */
object ActionReporter {

    /**
     * The package name is used as the clip's label.
     */
    fun report(text: CharSequence?) = report(MyApplication.app.packageName, text)

    fun report(label: CharSequence?, text: CharSequence?) {
        // If no clipboard service is available, the text is dropped silently.
        val clipboard = MyApplication.app.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
