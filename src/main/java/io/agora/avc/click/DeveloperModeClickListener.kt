/*
 * Turns rapid clicking into a developer-mode trigger: while developerModeActive is false, clicks
 * at most 2000 ms apart are counted, and the sixth and each later one shows a toast and calls
 * onDeveloperModeTriggered.
 */
package io.agora.avc.click

import android.view.View
import io.agora.avc.R
import io.agora.avc.utils.ToastUtils

abstract class DeveloperModeClickListener(var developerModeActive: Boolean) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var clickCount = 0

    abstract fun onDeveloperModeTriggered(v: View?)

    override fun onClick(v: View?) {
        if(developerModeActive) {
            ToastUtils.show(R.string.avc_developer_mode_already_toast)
            return
        }
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            clickCount = 0
        }
        clickCount++
        if (clickCount > 5) {
            ToastUtils.show(R.string.avc_developer_mode_toast)
            // Nothing here sets developerModeActive, so a seventh quick click triggers again.
            onDeveloperModeTriggered(v)
        }
        lastClickTime = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "[UI][AntiShakeClick]"
    }
}
