/*
 * Holds the string names shared with the Cocos JS side: the JS object prefix, the native-to-JS
 * function names, and, in ResultCallBack and NC, more callback names plus the keys and values
 * placed in JSON payloads.
 */
package org.cocos2dx.javascript

object BridgeContent {
    /**
     * Matches the prefix that Plugin.callJsFunction writes inline, so a function name F is
     * evaluated as cc.NativeUtils.F('payload').
     */
    const val COCOS_NATIVE = "cc.NativeUtils."

    const val SHOWTOAST = "showToast"

    const val SHOWTOASTOBJECT = "showToastObject"


    //震动触发
    const val VIBRATE = "vibrate"

    const val WITHDRAWREPORT = "withdrawReport"

    const val OPENDRAMA="openDrama"

    const val HOMEBACK="homeBack"

    const val ONHOMEPAGE="onHomePage"


    // 所有js方法回调也在这里，如果有新加的看看有没有重复的
    const val SHOWVIDEOADCALLBACK = "showVideoAdCallback"

    const val SHOWADIMAGECALLBACK = "showAdImageCallback"

    //cocos初始化完成通知
    const val COCOSINITCALLBACK="cocosInitCallback"

    const val SCREENADSCALLBACK = "screenAdsCallBack"

    const val FULLSCREENADSCALLBACK = "fullScreenAdsCallBack"

    const val COPYTEXTCALLBACK = "copyTextCallBack"

    const val COSFAILDATA = "cosFailData"

    // 微信登录成功后的回调
    const val WECHARTLOGINCALLBACK = "wechartLoginCallback"

    const val OPENNATIVEVIEWCALLBACK = "openNativeViewCallback"

    const val OPENWEBVIEWCALLBACK = "openWebViewCallback"

    const val SHAREWECHARTCALLBACK= "shareWeChartCallback"

    /**
     * RESULT is the payload key, and in Plugin's helpers its value is SUCESS, SKIP, ERROR or a
     * page name. ECPM is the key for the integer sent with a video success.
     */
    object ResultCallBack {
        const val NETWORKCALLBACK = "networkCallback"
        const val SUCESS = "success"
        const val SKIP = "skip"
        const val ECPM = "ecpm"
        const val BLACK_BOX = "blackBox"
        const val ACCESSKEY = "accessKey"
        const val CITYNAME = "cityName"
        const val RESULT = "result"
        const val INSTALLED_CALLBACK = "checkAppInstalledCallback"
        const val DOWN_APP_CALLBACK = "downloadStreamCallback"
        const val TDBLACKBOXCALLBACK = "tdBlackBoxCallback"
        const val INVITE_FRIEND_BACK = "inviteFriendCallback"
        const val OPEN_INCOM_DES = "openIncomeDesPage"
        const val OPEN_WITHDRAW = "openGameWithdraw"
        const val OPEN_INVITE_WITHDRAW = "openGameCashout"

        const val SCREENCLOSE = "screen_close"
        const val FULLSCREENCLOSE = "full_screen_close"
        const val BANNER_CALLBACK = "showBannerCallback"

        const val ONKEYBACKCALLBACK = "onKeyBackCallback"

        /**
         * 失败
         */
        const val ERROR = "error"

    }

    /**
     * OPEN_COCOSPAGE is the function that Plugin.openCoCosPage calls, with the page placed under
     * RESULT.
     */
    object NC {
        const val OPEN_COCOSPAGE = "openCocosPage"
    }

}
