/*
 * Sends results from native code into the Cocos JS runtime. The companion keeps one activity
 * reference, set by initPlugin and cleared by destroy, and each helper builds a JSON payload and
 * hands it to callJsFunction. callJsFunction escapes the text into a single-quoted JS string and
 * evaluates it on that activity's GL thread, so calls made before initPlugin or after destroy are
 * dropped. Each method catches its own exceptions.
 */
package org.cocos2dx.javascript.bridge

import com.alibaba.fastjson.JSON
import com.android.base.util.LogUtils
import com.sm.sbml.helper.ParamsBuilder
import org.cocos2dx.javascript.BridgeContent
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/**
 * cocos js相关桥梁接口
 */
open class Plugin {
    /**
     * The field lives in the companion, so it is shared by every Plugin instance, and this clears
     * it whichever instance set it last.
     */
    open fun destroy() {
        activity = null
    }


    companion object {
        private val TAG = "[Plugin]"
        var activity: PluginActivity? = null

        fun callJsFunction(function: String, value: String) {
            try {
                // 转义后放入 JS 单引号字符串
                val escapedValue = value.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r")
                val param = "cc.NativeUtils.$function('$escapedValue')"
                // The script is queued for the GL thread instead of running on the caller's
                // thread. With no activity, nothing is queued or logged.
                activity?.runOnGLThread {
                    LogUtils.log("【JSFunction】=", "回调cocos==$param")
                    Cocos2dxJavascriptJavaBridge.evalString(param)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 指令执行失败
         *
         * @param function
         */
        fun callError(function: String) {
            try {
                // Each helper builds its payload from instance; the `!!` throws if it returns
                // null, and the catch below swallows that, so no callback is sent.
                val builder = ParamsBuilder.instance!!
                builder.put(BridgeContent.ResultCallBack.RESULT, BridgeContent.ResultCallBack.ERROR)
                callJsFunction(function, JSON.toJSONString(builder.params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun callVideoSuccess(function: String, ecpm: Int) {
            try {
                val builder = ParamsBuilder.instance!!
                builder.put(BridgeContent.ResultCallBack.RESULT, BridgeContent.ResultCallBack.SUCESS)
                // The payload carries the result key with success and the ecpm key with the
                // integer, for example 150.
                builder.putInt(BridgeContent.ResultCallBack.ECPM, ecpm)
                callJsFunction(function, JSON.toJSONString(builder.params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun callSucess(function: String) {
            try {
                val builder = ParamsBuilder.instance!!
                builder.put(BridgeContent.ResultCallBack.RESULT, BridgeContent.ResultCallBack.SUCESS)
                callJsFunction(function, JSON.toJSONString(builder.params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun callSkipVideo() {
            try {
                val builder = ParamsBuilder.instance!!
                builder.put(BridgeContent.ResultCallBack.RESULT, BridgeContent.ResultCallBack.SKIP)
                // Unlike the other result helpers, it takes no function name and always answers
                // showVideoAdCallback.
                callJsFunction(BridgeContent.SHOWVIDEOADCALLBACK, JSON.toJSONString(builder.params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun canUseCanlendar(canUse: Boolean) {
            try {
                // The payload is just the text true or false, not a JSON object.
                callJsFunction("canUseCanlendar", canUse.toString() + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun openCoCosPage(page: String?) {
            try {
                val builder = ParamsBuilder.instance!!
                builder.put(BridgeContent.ResultCallBack.RESULT, page)
                callJsFunction(BridgeContent.NC.OPEN_COCOSPAGE, JSON.toJSONString(builder.params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Static on the JVM, so Java callers can write Plugin.removeHis without going through
         * Companion.
         */
        @JvmStatic
        fun removeHis(time: String?, position: Int) {
            try {
                val builder = ParamsBuilder.instance!!
                builder.put("time", time)
                builder.putInt("position", position)
                callJsFunction("removeHis", JSON.toJSONString(builder.params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun resetCocos() {
            try {
                callJsFunction("restLoadCocos", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must run before any helper can deliver a callback; PluginActivity calls it from onCreate.
     */
    open fun initPlugin(activity: PluginActivity) {
        Companion.activity = activity
    }
}
