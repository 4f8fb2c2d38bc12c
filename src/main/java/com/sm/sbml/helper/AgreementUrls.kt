/*
 * Picks the user agreement and privacy policy page addresses for the current channel, and builds
 * server URLs with common query parameters added. The two page getters share one order of checks:
 * a builtin channel gets the local asset page, then OPPO, then VIVO, and any other channel gets a
 * remote page named from strategy().appEngName(). Both URL builders go through
 * UrlBuilder.obtain(), which hands back a shared builder whose url is replaced on each call, so
 * the result is read right after appending. resolveUrl maps a remote policy page URL back to its
 * local asset page.
 */
package com.sm.sbml.helper

import com.android.base.application.strategy
import com.android.base.net.NetConfig

/**
 * APP协议URL管理类
 * 提供协议、隐私政策等URL的获取功能，支持多渠道区分
 */
object AgreementUrls {
    /**
     * 获取协议URL
     * 根据不同渠道返回对应的协议页面地址
     *
     * @return 协议URL
     */
    fun getAgreementUrl(): String {
        // The prefix goes into the page name. With prefix "abc", an OPPO channel gets
        // ".../abc_oppo_agreement.html" and the default branch gets ".../abc_agreement.html".
        val prefix = strategy().appEngName()
        // The branches are tested top to bottom, so a builtin build uses the local page even when
        // its channel is also OPPO or VIVO.
        return when {
            // 内置渠道使用本地协议
            ChannelChecker.isBuiltinSupported() -> {
                getLocalAgreementUrl()
            }
            // OPPO渠道使用专用页面
            ChannelChecker.isOppoChannel() -> {
                "https://policy.example/${prefix}_oppo_agreement.html"
            }
            // VIVO渠道使用专用页面
            ChannelChecker.isVivoChannel() -> {
                "https://policy.example/${prefix}_vivo_agreement.html"
            }
            // 默认渠道使用对应页面
            else -> {
                "https://policy.example/${prefix}_agreement.html"
            }
        }
    }

    /**
     * 拼接服务端地址并自动添加公共参数
     *
     * @param urlPath 接口路径
     * @return 添加公共参数后的URL
     */
    fun buildServerUrl(urlPath: String?): String? {
        // The base URL and the path are joined as they are, with no separator added, so the path
        // must carry whatever joining text the base needs.
        val builder = UrlBuilder.obtain(NetConfig.baseUrl() + urlPath)!!
        builder.appendCommonParams()
        return builder.getUrl()
    }

    /**
     * 获取构建后的URL，自动添加公共参数
     *
     * @param url 基础URL
     * @return 添加公共参数后的URL
     */
    fun buildUrl(url: String?): String? {
        // The given url is used unchanged as the starting point, and the common parameters are
        // appended to it.
        val builder = UrlBuilder.obtain(url)!!
        builder.appendCommonParams()
        return builder.getUrl()
    }

    /**
     * 获取本地协议URL
     * 内置渠道使用本地资源
     *
     * @return 本地协议URL
     */
    fun getLocalAgreementUrl(): String {
        return "file:///android_asset/agreement.html"
    }

    /**
     * 获取本地隐私政策URL
     * 内置渠道使用本地资源
     *
     * @return 本地隐私政策URL
     */
    fun getLocalPrivacyUrl(): String {
        return "file:///android_asset/privacy.html"
    }

    /**
     * 获取隐私政策URL
     * 根据不同渠道返回对应的隐私政策页面地址
     *
     * @return 隐私政策URL
     */
    fun getPrivacyUrl(): String {
        val prefix = strategy().appEngName()
        return when {
            // 内置渠道使用本地隐私政策
            ChannelChecker.isBuiltinSupported() -> {
                getLocalPrivacyUrl()
            }
            // OPPO渠道使用专用页面
            ChannelChecker.isOppoChannel() -> {
                "https://policy.example/${prefix}_oppo_privacy.html"
            }
            // VIVO渠道使用专用页面
            ChannelChecker.isVivoChannel() -> {
                "https://policy.example/${prefix}_vivo_privacy.html"
            }
            // 默认渠道使用对应页面
            else -> {
                "https://policy.example/${prefix}_privacy.html"
            }
        }
    }

    /**
     * 解析URL，处理特殊标记
     * 将隐私政策或协议页面的URL替换为对应的本地URL
     *
     * @param url 原始URL
     * @return 解析后的URL
     */
    fun resolveUrl(url: String?): String {
        // A null url throws here. In the checks below, privacy is tested first, so
        // ".../abc_privacy.html" becomes the local privacy page, and any URL without either marker
        // is returned unchanged.
        var resolvedUrl = url!!
        if (url.contains("_privacy.html")) {
            resolvedUrl = getLocalPrivacyUrl() // 本地隐私政策
        } else if (url.contains("_agreement.html")) {
            resolvedUrl = getLocalAgreementUrl() // 本地协议
        }
        return resolvedUrl
    }
}
