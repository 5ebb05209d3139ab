/*
 * Shows a web page in AgoraWebView and hands each navigation to WebViewModel for sign-in handling.
 * initialize reads the URL from the arguments and wires the three view listeners to the model, the
 * action bar and the progress bar. It then clears cookies and loads the page. onDestroyView
 * destroys the web view.
 */
package io.agora.avc.app.web

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import io.agora.avc.R
import io.agora.avc.databinding.AvcFragmentWebBinding
import io.agora.frame.base.NovelFragment
import io.agora.logger.Logger

class WebFragment : NovelFragment<WebViewModel, AvcFragmentWebBinding>() {

    companion object {
        private const val TAG = "[UI][Web]"
    }

    private var url: String? = null


    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies {
            logCookieRemoval(it)
        }
    }

    private fun logCookieRemoval(success: Boolean) {
        val logMsg = if (success) "success" else "failed"
        Logger.d(TAG, "remove cookies $logMsg")
    }

    override fun getLayoutId() = R.layout.avc_fragment_web

    override fun initialize(savedInstanceState: Bundle?) {
        // With no key_url argument, url stays null and nothing loads, though the listeners are
        // still set.
        url = arguments?.getString("key_url")
        Logger.d(TAG, "web url:$url")

        mBinding.webView.setOnShouldOverrideUrlListener(object :
            AgoraWebView.OnShouldOverrideUrlListener {
            override fun shouldOverrideUrl(uri: Uri?): Boolean {
                Logger.i(TAG, "on should override url:$uri")
                // Each navigation is passed to the model, and returning true lets every load go
                // ahead whatever the allowed-host list holds.
                mViewModel?.handleLoginRedirect(uri)
                return true
            }

        })
        mBinding.webView.setOnPageFinishedListener(object :
            AgoraWebView.OnPageFinishedListener {
            override fun onPageFinished2(view: WebView?, url: String?) {
                Logger.i(TAG, "page:$url load finish")
                mBinding?.actionBar?.apply {
                    title = view?.title ?: ""
                }
            }
        })

        mBinding.webView.setOnWebChromeClientListener(object :
            AgoraWebView.OnWebChromeClientListener {
            override fun onProgressChanged2(view: WebView?, newProgress: Int) {
                mBinding?.progressBar?.apply {
                    progress = newProgress
                    // The bar is hidden only at 100 and shows again when a new load reports lower
                    // progress.
                    if (newProgress == 100) {
                        visibility = View.GONE;
                    } else {
                        visibility = View.VISIBLE;
                    }
                }
            }
        })

        // Cookie removal runs asynchronously; it starts before loadUrl and its result is only
        // logged.
        clearCookies()

        url?.let { mBinding.webView.loadUrl(it) }
        mBinding.webView.requestFocus()
    }

    override fun onDestroyView() {
        // The web view is destroyed before super, so the binding still refers to it.
        mBinding.webView.destroy()
        super.onDestroyView()
    }

}
