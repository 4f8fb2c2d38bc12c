package com.android.base.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The system web view the plain browser page uses, with script on. */
open class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    init {
        // Set in init so every instance, including ones inflated from XML, runs scripts.
        settings.javaScriptEnabled = true
    }
}
