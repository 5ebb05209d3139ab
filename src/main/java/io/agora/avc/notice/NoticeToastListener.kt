package io.agora.avc.notice

import android.content.Context
import io.agora.avc.utils.ToastUtils

class NoticeToastListener(private val context: Context) : NoticeListener {

    /**
     * Set nowhere in this class; onNotice never reads or updates it.
     */
    var lastType = 0

    override fun onNotice(notice: NoticeEvent) {

        // Only type 0 is handled; every other type is ignored here.
        if (notice.type == 0) {
            // simple tips are shown as a toast when they carry a text.
            val word = notice.obj
            // A null or non-String obj shows nothing.
            if (word is String) {
                ToastUtils.showShort(word)
            }
        }
    }
}
