/*
 * Turns a JSON message from page script into a native action. parse fills func, path and params
 * through Gson. dispatch then matches func against the JsAction names. Depending on the action it
 * opens a browser page, closes the activity, shares, loads a reward video or feed ad, or checks
 * installed packages. Replies go back to the page through JsCallback as plain strings such as
 * "success", "error", "default", or a JSON map.
 */
package com.sm.sbml.bus.page.browser.js

import android.app.Activity
import com.android.base.helper.AppHelper
import com.android.base.helper.GsonHelper
import com.android.base.helper.LogHelper
import com.android.base.helper.ScreenHelper
import com.android.base.helper.ToastHelper
import com.android.base.jsbridge.JsCallback
import com.android.base.proguard.Keep
import com.android.base.util.TextUtil
import com.meltezo.adsdkgroup.model.CAdData
import com.google.gson.reflect.TypeToken
import com.sm.sbml.bus.page.BrowserManorActvity
import com.sm.sbml.ad.callback.VideoAdCallback
import com.sm.sbml.core.ad.loader.FeedAdLoader
import com.sm.sbml.core.ad.loader.VideoAdLoader
import com.sm.sbml.remote.RemoteApi
import com.sm.sbml.remote.RequestCodes
import com.sm.sbml.helper.ShareDialog

class JsBridgeData : Keep {

    /**
     * These fields are filled only by Gson reflection in parse, so a directly constructed instance
     * has a null func and dispatch ignores it.
     */
    private var func: String? = null
    private var path: String? = null
    private var params: Map<String, Any?>? = null

    /**
     * Values come back untyped, and each branch below casts them with as String?, so the page must
     * send these keys as JSON strings.
     */
    fun getParam(key: String) = params?.get(key)

    fun <F : Activity> dispatch(activity: F?, callback: JsCallback?, data: JsBridgeData?) {
        // A null or empty func returns before any branch, so the page gets no reply at all.
        if (TextUtil.isEmpty(func)) return
        when (func) {
            JsData.JsAction.openWeb -> {
                val url = getParam("url") as String?
                BrowserManorActvity.start(activity!!, url)
            }
            JsData.JsAction.openWebNoActionbar -> {
                val url = getParam("url") as String?
                BrowserManorActvity.startWithBar(
                    activity!!,
                    url,
                    false
                )
            }
            JsData.JsAction.closeCurPage -> {
                activity?.finish()
            }
            JsData.JsAction.shareChannel -> {
                // A channel other than the four listed matches no case and does nothing.
                when (getParam("channel") as String?) {
                    // QQ channels are shared through WeChat as well
                    "wechat", "qq", "qzone" -> ShareDialog.getInstance().show(activity, "wechat")
                    "moment" -> ShareDialog.getInstance().show(activity, "moment")
                }
            }
            // Both action names run the same reward-video flow.
            JsData.JsAction.videoAdCallback, JsData.JsAction.videoAd -> {

                val name = Thread.currentThread().name

                LogHelper.debug("当前线程名称==$name")

                val codeId = getParam("posName") as String?
                val isTypeParam = getParam("type") as String?
                val loadingToast = getParam("toast") as String?
                val txVideo = getParam("txVideo") as String?
                val friendParam = getParam("friend") as String?
                val isFriend = "1" == friendParam
                // Each flag is true only for the exact string "1"; a missing key or any other
                // value gives false.
                val isType = "1" == isTypeParam
                val isTxVideo = "1" == txVideo
                LogHelper.debug("播放视频==" + friendParam + "==" + "是否进攻" + isFriend)
                // The callback answers "success" only in videoComplete, and only after that answer
                // does it report the flags.
                val ad = VideoAdLoader.create(
                    activity!!, codeId, 0,
                    object : VideoAdCallback() {

                        override fun videoComplete(ecpm: Int) {

                            LogHelper.debug("播放视频==成功")
                            callback?.onCallBack("success")

                            RemoteApi.reportFlags(
                                isFriend,
                                true,
                                false,
                                true,
                                isType,
                                isTxVideo,
                                false
                            )
                        }
                    }, RequestCodes.thirdCode
                )
                // A load or play error shows a toast and answers "error", while closing the ad
                // answers "error" without a toast.
                ad.setOnError { onVideoError(callback, it) }
                ad.setOnClose { onError(callback) }
                // An absent or empty toast param falls back to the default loading text.
                ad.load(if (TextUtil.isNotEmpty(loadingToast)) loadingToast else "正在加载视频…")
            }
            JsData.JsAction.screenAdsCallBack -> {
                // The ad width is the screen width from pxToDp minus 60, so a result of 360 gives
                // 300, with a fixed height of 400.
                val posName = getParam("posName") as String?
                val adManager = FeedAdLoader.create(activity!!, posName, 0, RequestCodes.quaternaryCode, ScreenHelper.pxToDp(ScreenHelper.screenWidth()) - 60, 400)
                // "success" is sent when the feed ad has loaded, not when it is shown.
                adManager.setOnLoaded { onSuccess(callback, it) }
                adManager.setOnError { onDataError(callback, it) }
                adManager.load()
            }
            JsData.JsAction.popAdNoCd -> {
                try {
                    val gold = getParam("gold") as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            JsData.JsAction.addBlessOverlay -> {
                // nothing to do for this action
            }
            // This action always answers "default" and reads no params.
            JsData.JsAction.blackBox -> {

                callback?.onCallBack("default")

            }
            JsData.JsAction.appsInstalled -> {
                try {
                    // pkgNames is a JSON array held inside a string, such as ["a.b","c.d"], which
                    // becomes {"a.b":"1","c.d":"0"} when only a.b is installed.
                    val pkgsString = getParam("pkgNames") as String?
                    if (TextUtil.isNotEmpty(pkgsString)) {
                        // The TypeToken keeps the generic element type, so Gson builds a list of
                        // strings.
                        val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                        val pkgNames: ArrayList<String> = GsonHelper.gson().fromJson(pkgsString, typeToken)
                        val resultMap = HashMap<String, String>()
                        pkgNames.forEach { pkg ->
                            resultMap[pkg] = if (AppHelper.isInstalled(pkg)) "1" else "0"
                        }
                        // When pkgNames is null or empty, no reply is sent.
                        callback?.onCallBack(GsonHelper.toJson(resultMap))
                    }

                } catch (e: Exception) {
                    // A cast or JSON failure answers "error" rather than a result map.
                    callback?.onCallBack("error")
                }
            }

        }
    }

    companion object {
        /**
         * Malformed JSON is logged and yields an empty instance whose null func makes dispatch a
         * no-op.
         */
        fun parse(json: String?): JsBridgeData {
            return try {
                GsonHelper.gson().fromJson(json, JsBridgeData::class.java)
            } catch (e: Exception) {
                LogHelper.error(e.toString())
                return JsBridgeData()
            }
        }

        private fun onVideoError(callback: JsCallback?, message: String) {
            ToastHelper.show("视频溜走了，请稍后再试！")
            callback?.onCallBack("error")
        }

        private fun onError(callback: JsCallback?) {
            callback?.onCallBack("error")
        }

        private fun onSuccess(callback: JsCallback?, data: CAdData<*>) {
            callback?.onCallBack("success")
        }

        private fun onDataError(
            callback: JsCallback?,
            message: String
        ) {
            callback?.onCallBack("error")
        }
    }
}
