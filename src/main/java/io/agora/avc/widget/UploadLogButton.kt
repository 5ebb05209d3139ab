/*
 * Configures a status button for log uploads: it sets the normal, success and fail labels from
 * string resources. Statuses 2 and 3 restart the countdown.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import io.agora.avc.R

class UploadLogButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoadingStatusTextButton(context, attrs, defStyleAttr) {
    init {
        val normalText = context.getString(R.string.avc_upload_log_button)
        setNormalText(normalText)
        val successText = context.getString(R.string.avc_upload_log_success_button)
        setSuccessText(successText)
        val failText = context.getString(R.string.avc_upload_log_fail_button)
        setFailText(failText)
        setOnStatusChangedListener { status, _ ->
            if (status == 2 || status == 3) {
                resetCountdown()
            }
        }
    }

    /**
     * Uploading is allowed only when `state` is 0 or 3.
     */
    fun canUpload(): Boolean {
        return (state == 0 || state == 3)
    }
}
