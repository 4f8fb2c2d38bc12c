/*
 * Shows a web page whose URL arrives in the "AD_URL" intent extra, with a progress bar, a title
 * bar that takes the page title, and back handling that walks the WebView history. The
 * WebViewClient callbacks only set loadFailed. The WebChromeClient checks that flag when progress
 * reaches 100 and, for agreement or privacy pages, loads a fallback URL from AgreementUrls once,
 * recording it in fallbackLoaded. After that fallback, back closes the page instead of returning
 * to the failed one. Downloads of .apk files go to DownloadHelper, other download links are handed
 * to a viewing app, and doInitSdk returns false so the base class does not reinitialise
 * AdRenderRegistry.
 */
package com.sm.sbml.bus.page.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.android.base.helper.download.DownloadHelper
import com.android.base.util.LogUtil
import com.android.base.util.ToastUtil
import com.android.base.webview.BaseWebView
import com.sm.sbml.R
import com.sm.sbml.bus.page.base.BaseActivity
import com.sm.sbml.bus.view.ActionBarView
import com.sm.sbml.helper.AgreementUrls

class BrowserActivity : BaseActivity() {

    private var url: String? = null
    private var webView: BaseWebView? = null
    private var progressBar: ProgressBar? = null

    private var titleBar: ActionBarView? = null

    /**
     * Set by any of the error callbacks, then read and reset when progress reaches 100.
     */
    private var loadFailed: Boolean = false

    /**
     * 第一次进入app没有网络加载隐私政策 或者用户协议出错，保底重定义网页路劲
     */
    private var fallbackLoaded: Boolean = false

    override fun setLayoutResourceID(): Int {
        return R.layout.browser_layout
    }

    override fun initData() {
        onInit()
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy and the field is cleared, so the
            // getters return null afterwards.
            webView!!.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun doInitSdk(): Boolean {
        return false
    }

    protected fun getUrl(): String? {
        return url;
    }

    protected fun getProgressBar(): ProgressBar? {
        return progressBar;
    }

    protected fun getWebView(): BaseWebView? {
        return webView;
    }

    /**
     * 检查是否是隐私政策，用户协议页面
     */
    private fun isPolicyPage(): Boolean {
        // url is made non-null in onInit, so this must run after onInit. It matches by substring,
        // so "a/b_privacy.html" and "a/b_agreement.html?x=1" both count.
        return url!!.contains("_agreement.html") || url!!.contains("_privacy.html");
    }

    protected fun setupWebClients() {
        webView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress 100 is treated as the end of a load, failed loads included, and this is
                // where the fallback decision is made.
                if (newProgress == 100) {
                    progressBar!!.setVisibility(View.GONE)
                    // 如果加载网页失败了，并且是隐私政策或者用户协议
                    if (loadFailed && isPolicyPage() && !fallbackLoaded) {
                        // 加载保底链接
                        getWebView()!!.loadUrl(AgreementUrls.resolveUrl(getUrl()))
                        // 恢复原始
                        loadFailed = false
                        // 已加载保底链接
                        fallbackLoaded = true
                    }
                } else {
                    // Any value below 100 shows the bar again, so a new load after a finished one
                    // re-displays it.
                    if (progressBar!!.getVisibility() == View.GONE) {
                        progressBar!!.setVisibility(View.VISIBLE)
                    }
                    progressBar!!.setProgress(newProgress)
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                titleBar?.apply {
                    // Titles that start with "http" leave the bar's current title unchanged.
                    if (!title.startsWith("http")) {
                        titleBar!!.setTitle(title)
                    }
                }
            }
        }
        )
        webView!!.setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // 加载网页失败了 回头判断是否是隐私政策和用户协议
                loadFailed = true
                LogUtil.debug("加载失败了啊==1")
            }


            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // 加载网页失败了 回头判断是否是隐私政策和用户协议
                loadFailed = true
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // 加载网页失败了 回头判断是否是隐私政策和用户协议
                loadFailed = true
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // cancel() stops the load for any SSL error, and the failure flag then lets a
                // policy page switch to the fallback.
                handler.cancel()
                // 加载网页失败了 回头判断是否是隐私政策和用户协议
                loadFailed = true
                LogUtil.debug("加载失败了啊==2")
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // Returns the WebViewClient default, so the WebView loads every link itself.
                return super.shouldOverrideUrlLoading(webView, url)
            }
        })


        webView!!.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                downloadUrl: String,
                userAgent: String,
                contentDisposition: String,
                mimeType: String,
                contentLength: Long
            ) {

                onDownloadRequested(downloadUrl, userAgent, contentDisposition, mimeType, contentLength)
            }

        }
        );
    }

    fun onInit() {
        // A missing extra becomes an empty string, which keeps url non-null for isPolicyPage.
        url = intent.getStringExtra(EXTRA_URL) ?: ""

        webView = findView(R.id.browser_webview)
        progressBar = findView(R.id.browser_progress)
        titleBar = findView(R.id.action_bar)
        titleBar!!.setActionListener(View.OnClickListener { v: View? -> goBackOrFinish() })

        // Clients are set before loadUrl so that errors and progress from the first load are seen.
        setupWebClients()

        webView?.loadUrl(url ?: "")
    }

    private fun goBackOrFinish() {
        // After a fallback load, back finishes even if history exists, so the user is not returned
        // to the failed page.
        if (fallbackLoaded) {
            finish();
        } else if (webView!!.canGoBack()) {
            webView!!.goBack();
        } else {
            finish()
        }
    }

    private fun onDownloadRequested(
        downloadUrl: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // The download callback can arrive after the page is destroyed, and in that case nothing
        // happens.
        if (isDestroyed) {
            return
        }

        // 以.apk结尾的是下载 其他就是跳转
        if (downloadUrl.endsWith(".apk")) {
            ToastUtil.show("开始下载")
            DownloadHelper.getInstance()
                .download(downloadUrl);
        } else {
            // For example, "x/app.apk" goes to DownloadHelper, while "x/app.apk?v=2" does not end
            // with .apk and is opened with ACTION_VIEW here.
            val uri: Uri = Uri.parse(downloadUrl)

            var intent: Intent? = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    companion object {
        private val EXTRA_URL: String = "AD_URL"
        /**
         * Public alias of the private key, so other code can put the URL under the same extra
         * name.
         */
        val extraKey: String
            get() {
                return EXTRA_URL
            }

        fun start(activity: Activity?, url: String?) {
            // A null activity returns without starting anything, and a null url is stored as is
            // and becomes "" in onInit.
            if (activity == null) {
                return;
            }
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra(extraKey, url)
            activity.startActivity(intent)
        }
    }
}
