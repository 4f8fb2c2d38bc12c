/*
 * Holds the action names that page script sends in func. dispatch compares them by exact string
 * equality, so case and hyphens must match the page.
 */
package com.sm.sbml.bus.page.browser.js

import com.android.base.proguard.Keep

class JsData : Keep {

    object JsAction {
        val openWeb = "open-web"
        val openWebNoActionbar = "open-web-no-actionbar"
        val shareChannel = "callShareChannel"
        val videoAdCallback = "videoAdCallback"
        val videoAd = "videoAd"
        val closeCurPage = "closeCurPage"
        val popAdNoCd = "popAdNoCD"
        val addBlessOverlay = "add_bless_overlay"
        val blackBox = "getBlackBox"
        val appsInstalled = "appsIsInstalled"
        val screenAdsCallBack = "screenAdsCallBack"

    }
}
