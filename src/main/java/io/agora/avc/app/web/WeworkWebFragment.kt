/*
 * Shows a WeCom QR-code login in a WebView by loading locally built HTML that runs the WwLogin
 * script with an app id and agent id picked from the company type (1 or any other value) and
 * isTestServer(). The page's switch link calls Android.switchUrl with window.location.href;
 * WebAppInterface passes that to onUrlSwitched, which reloads on the main thread with the other
 * company's page. Every navigation URI goes to the view model's handleWeWorkLogin, the page title
 * and progress bar follow loading, and the listeners are cleared in onDestroyView.
 */
package io.agora.avc.app.web

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import io.agora.avc.R
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.databinding.AvcFragmentWebBinding
import io.agora.avc.utils.MainThreadRunner
import io.agora.frame.base.NovelFragment
import io.agora.logger.Logger

/**
 *   企业微信扫码登录界面
 */
class WeworkWebFragment : NovelFragment<WebViewModel, AvcFragmentWebBinding>(), WebAppInterface.UrlSwitchListener {

    override fun getLayoutId(): Int = R.layout.avc_fragment_web

    override fun initialize(savedInstanceState: Bundle?) {
        // 页面标题
        mBinding.actionBar.setTitle("")

        // 注入JS代理
        val context = requireContext()
        // The fragment listens itself, so each switch request from the page ends in onUrlSwitched.
        val javascriptInterface = WebAppInterface(context).apply {
            listener = this@WeworkWebFragment
        }
        // The name must match the Android object that the generated script calls in switchUrl().
        mBinding.webView.addJavascriptInterface(javascriptInterface, JS_INTERFACE_NAME)
        // 监听URl跳转
        mBinding.webView.setOnShouldOverrideUrlListener(object : AgoraWebView.OnShouldOverrideUrlListener {

            // The URI may be null; it is always given to the view model, and false is returned for
            // every navigation.
            override fun shouldOverrideUrl(uri: Uri?): Boolean {
                Logger.i(TAG, "on should override url:$uri")
                mViewModel?.handleWeWorkLogin(uri)
                return false
            }
        })
        // 网页加载完成
        mBinding.webView.setOnPageFinishedListener(object : AgoraWebView.OnPageFinishedListener {

            override fun onPageFinished2(view: WebView?, url: String?) {
                Logger.i(TAG, "page:$url load finish")
                // Falls back to an empty title when the view or its title is null.
                mBinding?.actionBar?.setTitle(view?.title ?: "")
            }
        })
        // WebView加载进度
        mBinding.webView.setOnWebChromeClientListener(object : AgoraWebView.OnWebChromeClientListener {

            override fun onProgressChanged2(view: WebView?, newProgress: Int) {
                mBinding?.progressBar?.progress = newProgress

                // The bar is shown for any progress below 100 and hidden once loading reaches 100.
                mBinding?.progressBar?.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        })
        // 加载URL
        val type = arguments?.getInt("type_company")
        Logger.i(TAG, "receive company type:$type")
        type?.let {
            // The QR URL is used as the base URL, so window.location.href inside the page returns
            // it, and isPrimaryAppUrl later reads its appid parameter.
            mBinding.webView.loadDataWithBaseURL(
                getQrUrl(it),
                buildLoginHtml(it),
                "text/html; charset=utf-8",
                "UTF-8",
                null,
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The three listeners are cleared before super runs, while mBinding can still be reached.
     */
    override fun onDestroyView() {
        mBinding.webView.setOnShouldOverrideUrlListener(null)
        mBinding.webView.setOnPageFinishedListener(null)
        mBinding.webView.setOnWebChromeClientListener(null)
        super.onDestroyView()
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, and the WebView has to be
     * driven from the main thread, so the reload is posted there.
     */
    override fun onUrlSwitched(url: String) {
        MainThreadRunner.runOnMainThread { switchCompanyLogin(this, url) }
    }

    companion object {
        private const val TAG = "[UI][WeworkWeb]"
        private const val JS_INTERFACE_NAME = "Android"
        // 微信扫码跳转回的URL
        private const val REDIRECT_URI_TEST = "https%3a%2f%2fpreview.conference.example%2fprivate_test%2flogin"
        private const val REDIRECT_URI_PROD = "https%3a%2f%2fconference.example%2flogin"
        private const val URL_APP1_PROD = "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP1_CORP_ID&agentid=YOUR_APP1_AGENT_ID_PROD&redirect_uri=https%3a%2f%2fconference.example%2flogin"
        private const val URL_APP1_TEST = "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP1_CORP_ID&agentid=YOUR_APP1_AGENT_ID_TEST&redirect_uri=https%3a%2f%2fpreview.conference.example%2fprivate_test%2flogin"
        private const val KEY_CODE = "code"
        /**
         * This is the query parameter that isPrimaryAppUrl reads from the page's base URL.
         */
        private const val APPID_PARAM = "appid"
        private const val URL_APP2_PROD = "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP2_CORP_ID&agentid=YOUR_APP2_AGENT_ID_PROD&redirect_uri=https%3a%2f%2fconference.example%2flogin"
        private const val URL_APP2_TEST = "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP2_CORP_ID&agentid=YOUR_APP2_AGENT_ID_TEST&redirect_uri=https%3a%2f%2fpreview.conference.example%2fprivate_test%2flogin"

        /**
         *  1 -> APP1   2 -> APP2
         */
        private fun switchCompanyLogin(fragment: WeworkWebFragment, url: String) {
            // The result toggles the company: on a type 1 page the base URL carries the first corp
            // id, so isPrimaryAppUrl is true and type 2 loads; on a type 2 page it is false and
            // type 1 loads.
            val type = if (fragment.isPrimaryAppUrl(url)) 2 else 1
            // 扫码入口
            fragment.mBinding.webView.loadDataWithBaseURL(
                getQrUrl(type),
                fragment.buildLoginHtml(type),
                "text/html; charset=utf-8",
                "UTF-8",
                null,
            )
        }

        /**
         * The agent id and redirect in this URL follow the same server check as getAgentId1.
         */
        private fun getUrlApp1(): String {
            return if (SpLiteProxy.isTestServer()) {
                "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP1_CORP_ID&agentid=YOUR_APP1_AGENT_ID_TEST&redirect_uri=https%3a%2f%2fpreview.conference.example%2fprivate_test%2flogin"
            } else {
                "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP1_CORP_ID&agentid=YOUR_APP1_AGENT_ID_PROD&redirect_uri=https%3a%2f%2fconference.example%2flogin"
            }
        }

        private fun getUrlApp2(): String {
            return if (SpLiteProxy.isTestServer()) {
                "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP2_CORP_ID&agentid=YOUR_APP2_AGENT_ID_TEST&redirect_uri=https%3a%2f%2fpreview.conference.example%2fprivate_test%2flogin"
            } else {
                "https://open.work.weixin.qq.com/wwopen/sso/qrConnect?appid=YOUR_WEWORK_APP2_CORP_ID&agentid=YOUR_APP2_AGENT_ID_PROD&redirect_uri=https%3a%2f%2fconference.example%2flogin"
            }
        }

        /**
         * Only 1 selects the first company; every other value, including 0, selects the second.
         */
        fun getQrUrl(type: Int): String {
            return if (type == 1) getUrlApp1() else getUrlApp2()
        }

        fun getAgentId1(): String {
            return if (SpLiteProxy.isTestServer()) {
                "YOUR_APP1_AGENT_ID_TEST"
            } else {
                "YOUR_APP1_AGENT_ID_PROD"
            }
        }

        fun getAgentId2(): String {
            return if (SpLiteProxy.isTestServer()) "YOUR_APP2_AGENT_ID_TEST" else "YOUR_APP2_AGENT_ID_PROD"
        }

        /**
         * WebViewModel.getLoginRedirect() is percent-encoded with Uri.encode before it is put into
         * the script's redirect_uri field.
         */
        fun getRedirectUri(): String = Uri.encode(WebViewModel.getLoginRedirect().toString())
    }

    /**
     * Starts with the first company's corp id, agent id and button label, then replaces all three
     * when the type is anything but 1.
     */
    private fun buildLoginHtml(type: Int): String {
        var appId = "YOUR_WEWORK_APP1_CORP_ID"
        var agentId = getAgentId1()
        val redirectUri = getRedirectUri()
        // 按钮文本
        var btnText = getString(R.string.avc_easemob_login)
        // 配置
        if (!isCompanyTypeOne(type)) {
            appId = "YOUR_WEWORK_APP2_CORP_ID"
            agentId = getAgentId2()
            btnText = getString(R.string.avc_agora_login)
        }
        // The template loads wwLogin-1.0.0.js, which renders the QR code into login_container; the
        // values are inserted as plain text, and the span's click calls switchUrl(), which sends
        // window.location.href to native code.
        return """
            <!DOCTYPE html>
            <head>
                <title>企业微信登录</title>
                <meta content="width=device-width,initial-scale=1,user-scalable=no" name="viewport">
                <script type="text/javascript" src="https://rescdn.qqmail.com/node/ww/wwopenmng/js/sso/wwLogin-1.0.0.js"></script>
                <style type="text/css">
                    html,
                    body {
                        width: 100%;
                        height: 100%;
                        background-color: #ffffff;
                        overflow-x: hidden;
                        overflow-y: auto;
                        margin: 0;
                    }
                    
                    .main-container {
                        display: flex;
                        flex-direction: column;
                        align-items: center;
                    }
                    
                    #login_container {
                        width: 100%;
                        height: 100%;
                        display: -webkit-flex;
                        display: flex;
                        flex-direction: row;
                        justify-content: center;
                        align-items: center;
                    }
                    
                    #btn_switch {
                        font-size: 16px;
                        text-decoration: underline;
                        color: #0087FF;
                    }
                    
                    #login_container iframe {}
                </style>
            </head>

            <body style="width: 100%; height: 100%; display: flex; align-items: center; justify-content: center;">
                <div class="main-container">
                    <div id="login_container"></div>
                    <div>
                        <span id="btn_switch" onClick="switchUrl()">${btnText}</span>
                    </div>
                </div>
            </body>
            <script type="text/javascript">
                var obj = window.WwLogin({
                    "id": "login_container",
                    "appid": "${appId}",
                    "agentid": "${agentId}",
                    "redirect_uri": "${redirectUri}",
                    "state": "",
                    "href": "",
                });
                function switchUrl(){
                    console.log("switch URl")
                    Android.switchUrl(window.location.href);
                }
            </script>
            </html>
            
        """.trimIndent()
    }

    /**
     *  判断是否是第一家的企业
     */
    private fun isCompanyTypeOne(type: Int): Boolean {
        return type == 1
    }

    /**
     *   通过URL判断当前是哪个公司
     */
    private fun isPrimaryAppUrl(url: String): Boolean {
        // A URL with no appid parameter gives null, so the check is false and switchCompanyLogin
        // loads type 1.
        val uri = Uri.parse(url)
        val appId = uri.getQueryParameter(APPID_PARAM)
        return appId == "YOUR_WEWORK_APP1_CORP_ID"    // APP1 的 APP_ID  --> return true
    }
}
