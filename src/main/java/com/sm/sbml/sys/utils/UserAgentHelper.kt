/*
 * Caches the WebView user agent string for the life of the process.
 */
package com.sm.sbml.sys.utils

import android.annotation.SuppressLint
import android.webkit.WebView

import com.android.base.application.BaseApp
import com.android.base.common.StringUtils
import com.android.base.utils.ThreadUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object UserAgentHelper {
    private var userAgent = ""

    @SuppressLint("CheckResult")
    fun getUserAgent(): String {
        if (StringUtils.isEmpty(userAgent)) {
            // A WebView is only built on the main thread. Off it, creation is posted to the main
            // thread and the current, still empty, value is returned at once, so the first
            // off-main call gets an empty string and later calls see the cached one.
            if (ThreadUtils.isMainThread()) {
                userAgent = WebView(BaseApp.instance()).settings.userAgentString
            } else {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t ->
                        userAgent = WebView(BaseApp.instance()).settings.userAgentString
                    }
            }
        }
        return userAgent
    }
}
