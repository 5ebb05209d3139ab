/*
 * Wraps a WebView with a fixed setup and decides which URL loads may go ahead. Each constructor
 * runs configure, which turns on JavaScript, disables zoom and file access, and installs the two
 * inner client classes. Each navigation request passes through AgoraWebViewClient, which asks the
 * optional override listener first and the allowed-host list second. Page-finished and progress
 * events go to the other two listeners. Callers can set any listener at any time, including to
 * null.
 */
package io.agora.avc.app.web

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.agora.logger.Logger

class AgoraWebView : WebView {

    companion object {
        private const val TAG = "[UI][AgoraWebView]"
        /**
         * Built lazily, this lists the hosts whose navigations are let through when the override
         * listener declines. Matching compares the whole host exactly, so subdomains do not match.
         */
        private val allowedHosts by lazy {
            arrayListOf(
                "open.work.weixin.qq.com",
                "meet-staging.example"
            )
        }

        private fun getHostList() = allowedHosts

    }

    /**
     * This listener is asked first for each navigation; when it returns true the load is allowed
     * without checking hosts.
     */
    private var shouldOverrideListener: OnShouldOverrideUrlListener? = null

    private var pageFinishedListener: OnPageFinishedListener? = null

    private var progressListener: OnWebChromeClientListener? = null


    constructor(context: Context) : super(context) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        configure(context)
    }

    private fun configure(context: Context) {
        settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = false
        }
        isVerticalScrollBarEnabled = false
        // Starts at 100 percent scale; with wide viewport and overview mode this sets how pages
        // fit the view width.
        setInitialScale(100)
        webChromeClient = WebChromeClientImpl()
        webViewClient = AgoraWebViewClient()
    }

    fun setOnShouldOverrideUrlListener(listener: OnShouldOverrideUrlListener?) {
        this.shouldOverrideListener = listener
    }

    fun setOnPageFinishedListener(listener: OnPageFinishedListener?) {
        this.pageFinishedListener = listener
    }

    fun setOnWebChromeClientListener(listener: OnWebChromeClientListener?) {
        this.progressListener = listener
    }

    interface OnShouldOverrideUrlListener {
        fun shouldOverrideUrl(uri: Uri?): Boolean
    }

    interface OnPageFinishedListener {
        fun onPageFinished2(view: WebView?, url: String?)
    }

    interface OnWebChromeClientListener {
        fun onProgressChanged2(view: WebView?, newProgress: Int)
    }

    inner class AgoraWebViewClient : WebViewClient() {

        /**
         * Returns true when the load may go ahead: the listener accepts the URI or its host is in
         * the allowed list. A null uri is passed to the listener as is, and its null host matches
         * no listed host, so it is refused unless the listener accepts it.
         */
        private fun handleUriLoading(uri: Uri?): Boolean {
            Logger.i(TAG, "should override url loading of uri:$uri")
            if (shouldOverrideListener?.shouldOverrideUrl(uri) == true) {
                return true
            } else if (getHostList().contains(uri?.host)) {
                return true
            }
            Logger.w(TAG, "intercept url loading of host:${uri?.host}")
            return false
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            Logger.e(TAG, "WebView render process gone")
            return super.onRenderProcessGone(view, detail)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.e(TAG, "On request: ${request?.url}, receive error: ${error?.description}")
            } else {
                Logger.e(TAG, "Received error,while loading a resource.")
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.e(
                    TAG,
                    "On request: ${request?.url}, receive http error: ${errorResponse?.reasonPhrase}"
                )
            } else {
                Logger.e(TAG, "Received http error,while loading a resource.")
            }
        }

        /**
         * Calling super applies WebViewClient's default, which cancels the request, so a page with
         * a certificate error does not load; the error is only logged.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            Logger.e(TAG, "Received ssl error,while loading a resource.")
        }

        /**
         * This string overload parses the URL and inverts handleUriLoading, because returning true
         * here tells WebView to stop the load. For example, a URL on an unlisted host that the
         * listener declines gets false from handleUriLoading, so true is returned and the page
         * does not open.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!handleUriLoading(Uri.parse(url))) {
                return true
            }
            return false
        }

        /**
         * Applies the same inversion for requests; below LOLLIPOP the check is skipped and true is
         * returned, so the load is blocked.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (handleUriLoading(request?.url)) {
                    return false
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            this@AgoraWebView.pageFinishedListener?.onPageFinished2(view, url)
        }

        override fun onSafeBrowsingHit(
            view: WebView?,
            request: WebResourceRequest?,
            threatType: Int,
            callback: SafeBrowsingResponse?
        ) {
            super.onSafeBrowsingHit(view, request, threatType, callback)
            Logger.w(TAG, "Received onSafeBrowsingHit callback")
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            Logger.w(TAG, "on load resource url:$url")
        }
    }

    inner class WebChromeClientImpl : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress arrives as 0 to 100 and is passed on unchanged; with no listener set it is
            // dropped.
            this@AgoraWebView.progressListener?.onProgressChanged2(view, newProgress)
        }

    }
}
