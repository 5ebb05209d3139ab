/*
 * Bridges page JavaScript to native code: one method toasts a login callback's result, the other
 * hands a URL to whatever listener is set.
 */
package io.agora.avc.app.web

import android.content.Context
import android.webkit.JavascriptInterface
import io.agora.avc.utils.ToastUtils
import io.agora.logger.Logger

class WebAppInterface (private val context: Context) {

    /**
     * Stays null until a host sets it; switchUrl then does nothing but log.
     */
    var listener: UrlSwitchListener? = null

    /**
     *  提供给扫码页面的JS回调方法
     *  success (boolean) - 接口调用是否成功，是的话为true,否则为false
     *  data (string) - 该场景下data内容为空字符串
     */
    @JavascriptInterface
    fun onWWAPILoginCallback(success: Boolean?, data: String?) {
        // Either argument may be null, which the toast prints as the text null.
        ToastUtils.showShort("success:$success data:$data")
    }

    /**
     *  提供给扫码页面的JS切换功能
     */
    @JavascriptInterface
    fun switchUrl(url: String) {
        Logger.i(TAG, "switch url:$url")
        // Forwarded on the thread the JavaScript bridge calls in on, so the listener must move UI
        // work to the main thread itself.
        listener?.onUrlSwitched(url)
    }

    interface UrlSwitchListener {

        fun onUrlSwitched(url: String)
    }

    companion object {
        private const val TAG = "WebAppInterface"
    }
}
