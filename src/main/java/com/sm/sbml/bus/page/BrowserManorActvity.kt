/*
 * Shows a web page in a BridgeWebView. The companion start helpers pass the URL, browserType and
 * hasBar as intent extras. initData wires the views first, then the WebView clients, then loads
 * currentUrl, registers for EventBus events and sets up an offline retry button. Error callbacks
 * set loadFailed. When a later load reaches 100% on an agreement or privacy page, it reloads the
 * AgreementUrls.resolveUrl address and sets canExit, so Back then finishes the activity. File
 * chooser callbacks wait in fields until onActivityResult answers them. A CALLBACK_BROWSER event
 * rewrites the login parameters in the URL, reloads and clears history once that page finishes.
 */
package com.sm.sbml.bus.page

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.RequiresApi

import com.android.base.helper.download.ApkDownloader
import com.android.base.jsbridge.BridgeWebView
import com.android.base.jsbridge.BridgeWebViewClient
import com.android.base.jsbridge.CallBackFunction
import com.android.base.permission.PermissionHelper
import com.android.base.text.StringUtil
import com.android.base.util.LogUtil
import com.android.base.util.NetworkState
import com.android.base.util.ToastUtil
import com.android.base.util.ViewUtil
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.sm.sbml.R
import com.sm.sbml.helper.AgreementUrls
import com.sm.sbml.helper.EventBusHelper
import com.sm.sbml.helper.SchemeRouter
import com.sm.sbml.helper.UrlBuilder
import com.sm.sbml.storage.UserData
import com.sm.sbml.bus.page.base.BaseActivity
import com.sm.sbml.bus.page.browser.js.JsBridgeData
import com.sm.sbml.bus.view.ActionBarView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so subclasses can override onPageFinished and goBackOrExit.
 */
open class BrowserManorActvity : BaseActivity() {
    private var webView: BridgeWebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set only through setIsHomeTab and passed on to SchemeRouter.handleScheme.
     */
    private var isHomeTab = false
    private var fixedTitle: String? = null
    /**
     * Set by loginToChangeUrlReload. onPageFinished reads it and resets it once the rewritten URL
     * finishes loading.
     */
    private var needClearHistory = false
    private var browserType = 0
    private var jsBridgeData: JsBridgeData? = null
    private var hasBar = false
    private var actionbar: ActionBarView? = null
    override fun setLayoutResourceID(): Int {
        return R.layout.activity_browser
    }

    override fun initData() {
        actionbar = findView(R.id.actionbar)
        actionbar!!.setActionListener { v: View -> onActionBarBack(v) }
        webView = findView(R.id.webview)
        progressBar = findView(R.id.progress_bar)
        // Defaults to true, so start() and any intent without the extra show the action bar.
        hasBar = intent.getBooleanExtra("hasBar", true)
        if (!hasBar) {
            actionbar!!.setVisibility(View.GONE)
        }

        val url = intent.getStringExtra("url")
        browserType = intent.getIntExtra("browserType", 0)
        // Without a url extra, currentUrl stays empty and an empty URL is loaded.
        if (url != null) {
            currentUrl = url
        }
        // The clients are installed before loadCurrentUrl, so errors and scheme handling apply to
        // the first load too.
        setupCustomerService()
        setupWebView()
        loadCurrentUrl()
        EventBusHelper.registerSubscriber(this)
        setupCloseButton()
        ImmersionBar.with(this).setOnKeyboardListener(
                object : OnKeyboardListener {
                    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                        logKeyboardState(isPopup, keyboardHeight)
                    }
                })
    }

    private fun isAgreementOrPrivacyPage(): Boolean {
        // Checks currentUrl, not the page the WebView is showing. Link navigation inside the
        // WebView does not change the result.
        return currentUrl.contains("_agreement.html") || currentUrl.contains("_privacy.html")
    }

    private fun logKeyboardState(isPopup: Boolean, keyboardHeight: Int) {
        LogUtil.log("键盘监听==" + isPopup + "==" + keyboardHeight)
    }

    /**
     * browserType 3 sets the customer-service title and requests storage permission.
     */
    private fun setupCustomerService() {
        // 3：在线客服
        if (browserType == 3) {
            System.currentTimeMillis()
            requestStoragePermission()
            actionbar!!.setTitle("在线客服")
        }
    }

    /**
     * The Disposable from subscribe is not kept, which is what this suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        val permissionHelper = PermissionHelper(this)
        // The request is made only when the permission is missing.
        if (!permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { passed: Boolean -> onPermissionResult(passed) }
        }
    }

    private fun onPermissionResult(passed: Boolean) {}
    private fun onActionBarBack(v: View) {
        goBackOrExit()
    }

    private fun setupWebView() {
        webView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progressBar!!.setVisibility(View.GONE)
                    // 协议或隐私页加载出错时，改用 resolveUrl 处理后的地址重新加载
                    if (loadFailed && isAgreementOrPrivacyPage()) {
                        getWebView()!!.loadUrl(AgreementUrls.resolveUrl(getCurrentUrl()))
                        loadFailed = false
                        canExit = true
                    }
                } else {
                    // Shows the bar again when a new load starts after an earlier one hid it.
                    if (progressBar!!.getVisibility() == View.GONE) {
                        progressBar!!.setVisibility(View.VISIBLE)
                    }
                    progressBar!!.setProgress(newProgress)
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // 没有固定标题时才跟随网页标题
                if (StringUtil.isEmpty(fixedTitle) && getActionbar() != null && !title.startsWith("http")) {
                    getActionbar()!!.setTitle(title)
                }
            }

            /**
             * For Android 5.0+
             */
            @RequiresApi(21)
            override fun onShowFileChooser(mWebView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                // A callback still pending from an earlier request is answered with null first, so
                // it is not left waiting.
                LogUtil.log("打开相册==")
                if (this@BrowserManorActvity.filePathCallback != null) {
                    this@BrowserManorActvity.filePathCallback!!.onReceiveValue(null)
                    this@BrowserManorActvity.filePathCallback = null
                }
                this@BrowserManorActvity.filePathCallback = filePathCallback
                val intent: Intent? = fileChooserParams?.createIntent()
                try {
                    // The result comes back in onActivityResult under fileChooserResultCode.
                    startActivityForResult(intent, fileChooserResultCode)
                } catch (ex: ActivityNotFoundException) {
                    LogUtil.log("打开相册失败了==" + ex.localizedMessage)
                    this@BrowserManorActvity.filePathCallback = null
                    // Clearing the callback and returning false tells the WebView that this
                    // chooser will not deliver a result.
                    return false
                }
                return true
            }

            // Older single-file path. It ignores acceptType and capture, offers any MIME type and
            // returns under fileChooserRequestCode.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                uploadMessage = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "File Browser"), fileChooserRequestCode)
            }
        })
        webView!!.setWebViewClient(object : BridgeWebViewClient(webView) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // History is cleared only when the finished URL equals currentUrl. That makes the
                // rewritten page the first history entry, so Back cannot reach pages loaded before
                // the login.
                if (needClearHistory && StringUtil.isEqual(url, getCurrentUrl())) {
                    getWebView()!!.clearHistory()
                    needClearHistory = false
                }
                // Passes the event to the overridable hook after the history check.
                this@BrowserManorActvity.onPageFinished(view, url)
            }

            // All four error callbacks set the same flag. Only the retry in onProgressChanged
            // clears it.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                loadFailed = true
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadFailed = true
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancels on certificate errors, so the page never loads past an SSL error.
                handler.cancel()
                loadFailed = true
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // SchemeRouter gets the first chance at every URL. If it handles the URL, the
                // WebView does not load it.
                val isHandled: Boolean = SchemeRouter.handleScheme(this@BrowserManorActvity,
                        url, isHomeTabSet())
                if (isHandled) {
                    return true
                }

                // 仅将Http、Https和ne://的URL交给WebView处理，其他的URL直接打开对应的APP
                if (!isHttpUrl(url) && !url.startsWith("ne://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector means the intent is resolved only from its
                    // data and the browsable category.
                    intent.component = null
                    intent.selector = null
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        this@BrowserManorActvity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returns true even when the launch throws, so the WebView never tries to load
                    // a non-web scheme itself.
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }

            override fun onReceivedError(view: WebView, error: WebResourceRequest, errorResponse: WebResourceError) {
                super.onReceivedError(view, error, errorResponse)
                loadFailed = true
            }
        })
        webView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> handleDownload(url, userAgent, contentDisposition, mimetype, contentLength) }

        webView!!.setDefaultHandler({ data, function -> handleJsCall(data, function) })
    }

    private fun handleDownload(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        // APKs are downloaded in-app; anything else is handed to an external viewer with the same
        // component/selector clearing; a missing viewer is caught.
        if (url.endsWith(".apk")) {
            ToastUtil.show("开始下载")
            ApkDownloader.getInstance().download(url)
        } else {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleJsCall(data: String, function: CallBackFunction?) {
        // Receives bridge messages that name no handler. The message is parsed and dispatched with
        // this activity, the JS callback and the jsBridgeData field.
        LogUtil.log("h5页面===", data, function)
        val jsBridgeData: JsBridgeData = JsBridgeData.parse(data)
        jsBridgeData.dispatch(this, function, this.jsBridgeData)
    }

    /**
     * Does nothing here. Subclasses override it to react after each page load.
     */
    @SuppressLint("CheckResult")
    open fun onPageFinished(view: WebView, url: String?) {
    }

    private fun setupCloseButton() {
        // Runs once, from initData. The button appears only if the device is offline at startup
        // and currentUrl is not an agreement or privacy page.
        if (!(NetworkState.of(this).isOffline() && !isAgreementOrPrivacyPage())) {
            return
        }
        val closeButton = findView<View>(R.id.weixin) ?: return
        ViewUtil.visible(closeButton)
        closeButton.setOnClickListener(View.OnClickListener { v: View -> onCloseButtonClick(closeButton, v) })
    }

    private fun onCloseButtonClick(closeButton: View, v: View) {
        // A tap while still offline does nothing and the button stays visible. Once online, the
        // button hides and currentUrl is reloaded.
        if (!NetworkState.of(this).isOffline()) {
            ViewUtil.gone(closeButton)
            webView!!.loadUrl(currentUrl)
        }
    }

    protected fun getCurrentUrl(): String {
        return currentUrl
    }

    protected fun getWebView(): BridgeWebView? {
        return webView
    }

    override fun finish() {
        // Every exit path goes through here, including Back and canExit, so the restrict-change
        // event is always posted before closing.
        EventBusHelper.postRestrictChange()
        super.finish()
    }

    /**
     * Safe to call after onDestroy, because webView is nulled there.
     */
    protected fun loadCurrentUrl() {
        if (webView != null) {
            webView!!.loadUrl(currentUrl)
        }
    }

    protected fun isHomeTabSet(): Boolean {
        return isHomeTab
    }

    private var uploadMessage: ValueCallback<Uri>? = null

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var canExit = false
    private var loadFailed = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The two request codes route results to the matching stored callback. Each callback is
        // nulled after use so it is answered only once.
        if (requestCode == fileChooserRequestCode) {
            if (uploadMessage == null) {
                return
            }
            var result: Uri? = null
            // On the legacy path, a cancelled or failed pick delivers null.
            if (resultCode == RESULT_OK) {
                result = intent?.data
            }
            uploadMessage!!.onReceiveValue(result)
            uploadMessage = null
        } else if (requestCode == fileChooserResultCode) {
            if (filePathCallback == null) {
                return
            }
            // parseResult turns the result code and data into an array, or null when the pick was
            // cancelled.
            filePathCallback!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
            filePathCallback = null
        }
    }

    fun getActionbar(): ActionBarView? {
        return actionbar
    }

    /**
     * Replaces userId and accessKey in currentUrl with the current UserData values, then reloads.
     * Returns early if there is no WebView or currentUrl is empty.
     */
    fun loginToChangeUrlReload() {
        if (webView == null) {
            return
        }
        if (!StringUtil.isNotEmpty(currentUrl)) {
            return
        }
        // Throws if obtain returns null.
        val builder = UrlBuilder.obtain(currentUrl)!!
        builder.replaceParam("userId", UserData.getUserId())
        builder.replaceParam("accessKey", UserData.getAccessKey())
        // Throws if the builder yields a null URL.
        currentUrl = builder.getUrl()!!
        // Lets onPageFinished clear history once this exact URL has finished loading.
        needClearHistory = true
        webView!!.loadUrl(currentUrl)
    }

    fun setActionbar(actionbar: ActionBarView?) {
        this.actionbar = actionbar
    }

    fun setIsHomeTab(isHomeTab: Boolean): BrowserManorActvity {
        this.isHomeTab = isHomeTab
        return this
    }

    /**
     * Changed only by intent setup and loginToChangeUrlReload. It is also the URL that
     * isAgreementOrPrivacyPage inspects.
     */
    private var currentUrl = ""
    protected open fun goBackOrExit() {
        // After the agreement fallback reload, history is skipped and the activity closes.
        if (canExit) {
            finish()
            return
        }
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrExit()
    }

    @SuppressLint("CheckResult")
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregisterSubscriber(this)
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventArrive(code: String?) {
        if (code == "CALLBACK_BROWSER") {
            loginToChangeUrlReload()
        }
    }

    companion object {
        /**
         * The two codes must differ, because onActivityResult picks the callback by request code.
         */
        val fileChooserRequestCode: Int = 5173
        val fileChooserResultCode: Int = 5174
        fun isHttpUrl(url: String): Boolean {
            if (StringUtil.isNotEmpty(url)) {
                val lc = url.lowercase(Locale.getDefault())
                // 必须是以http://或者https://开头的URL才有效
                return lc.startsWith("http://") || lc.startsWith("https://")
            }
            return false
        }

        fun start(context: Context, url: String?) {
            // Sets only the url extra, so the bar is shown and browserType is 0.
            val intent = Intent(context, BrowserManorActvity::class.java)
            intent.putExtra("url", url)
            LogUtil.log(url)
            context.startActivity(intent)
        }

        fun startWithBar(context: Context, url: String?, hasBar: Boolean) {
            val intent = Intent(context, BrowserManorActvity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("hasBar", hasBar)
            LogUtil.log(url)
            context.startActivity(intent)
        }

        /**
         * 以指定的浏览器类型进入
         */
        fun open(context: Context, url: String?, hasBar: Boolean, browserType: Int) {
            // Sets all three extras, so browserType 3 opens the customer-service mode.
            val intent = Intent(context, BrowserManorActvity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("browserType", browserType)
            intent.putExtra("hasBar", hasBar)
            LogUtil.log(url)
            context.startActivity(intent)
        }
    }
}
