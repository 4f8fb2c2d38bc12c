package com.sm.sbml.helper

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.android.base.common.StringUtil
import com.sm.sbml.bus.page.BrowserManorActvity
import com.sm.sbml.dialogs.invite.AgreementPopups
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import org.cocos2dx.javascript.AppActivity

/**
 * Deep link / scheme parsing. Handles `ne://` navigation (native screens + WebView pages).
 */
object SchemeRouter {

    /**
     * Resolves the WebView target URL: web URLs go through [AgreementUrls.buildUrl],
     * anything else through [AgreementUrls.buildServerUrl].
     */
    private fun resolveWebUrl(path: String): String? =
        if (isHttpUrl(path)) AgreementUrls.buildUrl(path) else AgreementUrls.buildServerUrl(path)

    fun isHttpUrl(url: String?): Boolean {
        if (!StringUtil.isNotEmpty(url)) return false
        val lower = url!!.lowercase(Locale.getDefault())
        return lower.startsWith("http://") || lower.startsWith("https://")
    }

    /**
     * Pairs without '=' are dropped, and only the first two pieces are used, so a=b=c stores b
     * under a.
     */
    private fun parseKeyValue(keyValue: String, params: HashMap<String, String>) {
        val split = keyValue.split("=")
        try {
            if (split.size > 1) {
                val key = split[0]
                // The one-argument decode throws IllegalArgumentException on a stray percent sign,
                // which sends control to the retry below.
                val value = URLDecoder.decode(split[1])
                params[key] = value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val key = split[0]
                // A percent not followed by two hex digits is escaped to %25, e.g. 50%off becomes
                // 50%25off and decodes back to 50%off; any other failure is printed and the pair
                // is dropped.
                val value = split[1].replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
                val decode = URLDecoder.decode(value)
                params[key] = decode
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Parses a `ne://` (or other hosted) scheme into path + query params.
     *
     * @return pure path without query string, e.g. `ne://reward_video`
     */
    fun parseSchemeParams(schema: String, params: HashMap<String, String>): String {
        var result = schema
        if (schema.contains("?")) {
            val path = schema.substring(0, schema.indexOf("?"))
            val query = schema.substring(schema.indexOf("?") + 1)
            if (query.contains("&")) {
                val split = query.split("&")
                for (i in split.indices) {
                    parseKeyValue(split[i], params)
                }
            } else {
                parseKeyValue(query, params)
            }
            result = path
        }
        return result
    }

    fun handleScheme(activity: Activity?, schema: String, default: Boolean): Boolean {
        var handled = false
        if (!StringUtil.isEmpty(schema) && activity != null) {
            handled = true
            val params = HashMap<String, String>()
            val path = parseSchemeParams(schema, params)
            when (path) {
                "ne://profile" -> {
                    EventBusHelper.postOpenMe()
                }

                "ne://tab_me" -> {
                    EventBusHelper.postOpenMe()
                }

                "ne://tab_lucky" -> {
                    // The current activity is finished before the open-lucky event is posted.
                    activity.finish()
                    EventBusHelper.postOpenLucky()
                }

                "ne://my-calculature" -> {
                }

                "ne://tab_task" -> {
                }

                "ne://login" -> {
                }

                "ne://openBonus" -> {
                }

                "ne://go-home" -> {
                    AppActivity.start(activity)
                    // The exchange event goes out only after AppActivity is started, and is
                    // skipped when type is empty.
                    val type = params["type"]
                    if (StringUtil.isNotEmpty(type)) {
                        EventBusHelper.postExchange(type!!)
                    }
                }

                "ne://new-user-bag" -> {
                }

                "ne://invite-code" -> {
                    AgreementPopups.showInviteCode(activity, null)
                }

                "ne://reward_video" -> {
                }

                "ne://battery_task" -> {
                    // BatteryHelper is called only above API 23.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        BatteryHelper.request(activity)
                    }
                }

                "ne://check_app_task" -> {
                    val taskId = params["taskId"]?.toIntOrNull()
                }

                "ne://read_task" -> {
                    var url = params["url"]
                    val inner = params["inner"]
                    val time = params["time"]
                    val taskId = params["taskId"]
                    val gold = params["gold"]
                    val type = params["type"]
                    val skip = params["skip"]
                    // A missing or empty taskId, inner, time or url makes the call report false
                    // even though the path is known.
                    if (taskId == null
                        || taskId.isEmpty()
                        || inner == null
                        || inner.isEmpty()
                        || time == null
                        || time.isEmpty()
                        || url == null
                        || url.isEmpty()
                    ) {
                        return false
                    }
                    try {
                        // parseKeyValue already decoded url once, so this is a second decode; e.g.
                        // %2520 ends up as a space.
                        url = URLDecoder.decode(url, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    if ("1" == inner) {
                        var skipSecond = 0
                        if (StringUtil.isNotEmpty(skip)) {
                            // skip, time and taskId are parsed with toInt, which throws
                            // NumberFormatException on non-numeric text; gold falls back to 0
                            // instead.
                            skipSecond = skip!!.toInt()
                        }
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        bundle.putInt("time", time.toInt())
                        bundle.putInt("taskId", taskId.toInt())
                        bundle.putInt("gold", gold?.toIntOrNull() ?: 0)
                        bundle.putString("rewardType", type)
                        bundle.putInt("skip", skipSecond)
                    } else if ("0" == inner) {
                    }
                }

                // parseSchemeParams has decoded the url value already; a link without one opens
                // nothing.
                "ne://open-web" -> {
                    val url = params["url"]
                    if (url != null) BrowserManorActvity.start(activity, resolveWebUrl(url))
                }

                "ne://open-web-no-actionbar" -> {
                    val url = params["url"]
                    if (url != null) BrowserManorActvity.startWithBar(activity, resolveWebUrl(url), false)
                }

                "ne://novel-task" -> {
                }

                "ne://open60sTasks" -> {
                    val url = params["url"]
                }

                "ne://openImproveInstall" -> {
                }

                else -> handled = false
            }
        }
        return handled
    }
}
