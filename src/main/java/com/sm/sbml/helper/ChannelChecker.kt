/*
 * Classifies the install channel that AppInfo.getChannel() returns. Vendor and app-store checks
 * compare the whole channel name with the app's English name plus a suffix. The ROM checks match a
 * lowercased start of the name, and the fbzy check matches its end. Group methods join these
 * checks in different sets, and needsSpecialHandling also reads the stored check state through
 * LocalSpData. Nothing is cached, so each call reads the channel and strategy again.
 */
package com.sm.sbml.helper

import com.android.base.application.strategy
import com.android.base.utils.TextHelper
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.LocalSpData
import java.util.Locale

/**
 * 定义渠道相关的常量和工具方法
 */
object ChannelChecker {
    // 渠道标识符
    val CHANNEL_360: String = "360"
    /**
     * The vendor constants are added to strategy().appEngName() before comparing. With prefix
     * "abc", the OPPO channel must be exactly "abcoppo".
     */
    val CHANNEL_BAIDU: String = "baidu"
    val CHANNEL_HUAWEI: String = "huawei"
    val CHANNEL_OPPO: String = "oppo"
    val CHANNEL_VIVO: String = "vivo"
    val CHANNEL_XIAO_MI: String = "xiaomi"
    val CHANNEL_YINGYONGBAO: String = "yingyongbao"

    /**
     * The next three constants are matched against the raw channel name with no app prefix: "fbzy"
     * as a case-sensitive ending, and "bd" and "ks" as a start after lowercasing.
     */
    val CHANNEL_FBZY: String = "fbzy"
    val CHANNEL_BAIDU_ROM: String = "bd"
    val CHANNEL_KS_ROM: String = "ks"

    /**
     * 内置渠道，或在检查状态未开启时的应用宝及厂商渠道
     * @return 满足条件返回true
     */
    fun needsSpecialHandling(): Boolean {
        // && binds tighter than ||, so a builtin channel alone returns true. App store and vendor
        // channels return true only while the check state is off, so a VIVO channel with the check
        // state on returns false.
        return isBuiltinSupported() || (isYingyongbao() || isVendorChannel()) && isCheckStateOff()
    }

    /**
     * 检查是否为百度ROM渠道
     * @return 如果是返回true，否则返回false
     */
    fun isBaiduRom(): Boolean {
        val channelName = AppInfo.getChannel()
        // The channel is lowercased with the default locale before the prefix test, so "BDxyz" and
        // "bdxyz" both match. An empty channel returns false before lowercasing.
        return !TextHelper.isEmpty(channelName) && channelName.lowercase(Locale.getDefault()).startsWith(CHANNEL_BAIDU_ROM)
    }

    /**
     * 检查应用策略中的内置渠道标记
     *
     * @return 如果是内置渠道返回true
     */
    fun isBuiltinSupported(): Boolean {
        return strategy().isBuiltinChannel()
    }

    /**
     * 检查是否为华为渠道
     * @return 如果是华为渠道返回true
     */
    fun isHuaweiChannel(): Boolean {
        val channelName = AppInfo.getChannel()
        // The channel is compared through TextHelper.isEqual with the prefix plus "huawei".
        return TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_HUAWEI)
    }

    /**
     * 检查当前渠道是否需要特殊处理
     * 该方法综合检查所有特殊渠道条件
     *
     * @return 如果当前渠道是需要特殊处理的渠道返回true
     */
    fun isKnownChannel(): Boolean {
        // This has the same members as isFlaggedChannel plus the fbzy check, so an fbzy channel is
        // known but not flagged.
        return isVendorChannel() ||
                isYingyongbao() ||
                isFbzyChannel() ||
                isKsRom() ||
                isBaiduRom()
    }

    /**
     * 检查是否为OPPO渠道
     * @return 如果是OPPO渠道返回true
     */
    fun isOppoChannel(): Boolean {
        val channelName = AppInfo.getChannel()
        return TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_OPPO)
    }

    /**
     * 检查是否为应用宝、fbzy或百度ROM渠道
     *
     * @return 如果是以上渠道返回true
     */
    fun isSpecialBrand(): Boolean {
        // Vendor and ks ROM channels are left out here, unlike isKnownChannel.
        return isYingyongbao() ||
                isFbzyChannel() ||
                isBaiduRom()
    }

    /**
     * 检查是否为VIVO或OPPO渠道
     * @return 如果是VIVO或OPPO渠道返回true
     */
    fun isVivoOrOppo(): Boolean {
        val channelName = AppInfo.getChannel()
        // Gives the same result as isVivoChannel() || isOppoChannel(), building each compared name
        // inline.
        return if (TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_VIVO)) {
            true
        } else TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_OPPO)
    }

    /**
     * 检查是否为厂商、应用宝、快手ROM或百度ROM渠道
     * @return 如果是以上渠道返回true
     */
    fun isFlaggedChannel(): Boolean {
        return (isVendorChannel() ||
                isYingyongbao() ||
                isKsRom() ||
                isBaiduRom())
    }

    /**
     * 检查是否为VIVO渠道
     * @return 如果是VIVO渠道返回true
     */
    fun isVivoChannel(): Boolean {
        val channelName = AppInfo.getChannel()
        return TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_VIVO)
    }

    /**
     * 检查是否为厂商渠道（OPPO、VIVO、华为、小米、百度、360渠道）
     * @return 如果是厂商渠道返回true
     */
    fun isVendorChannel(): Boolean {
        val prefix = strategy().appEngName()
        val channelName = AppInfo.getChannel()
        // Covers six vendor suffixes. App store, fbzy and the ROM prefixes are not included, so
        // callers join those separately.
        return TextHelper.isEqual(channelName, prefix + CHANNEL_OPPO) ||
                TextHelper.isEqual(channelName, prefix + CHANNEL_VIVO) ||
                TextHelper.isEqual(channelName, prefix + CHANNEL_HUAWEI) ||
                TextHelper.isEqual(channelName, prefix + CHANNEL_XIAO_MI) ||
                TextHelper.isEqual(channelName, prefix + CHANNEL_BAIDU) ||
                TextHelper.isEqual(channelName, prefix + CHANNEL_360)
    }

    /**
     * 检查是否为小米渠道
     * @return 如果是小米渠道返回true
     */
    fun isXiaomiChannel(): Boolean {
        val channelName = AppInfo.getChannel()
        return TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_XIAO_MI)
    }

    /**
     * 检查是否为华为、小米、VIVO厂商的渠道
     *
     * @return 如果是以上渠道返回true
     */
    fun isRestrictedRom(): Boolean {
        // OPPO is not in this group, although isVivoOrOppo pairs it with VIVO.
        return isHuaweiChannel() ||
                isXiaomiChannel() ||
                isVivoChannel()
    }

    /**
     * 检查是否为应用宝渠道
     * @return 如果是应用宝渠道返回true
     */
    fun isYingyongbao(): Boolean {
        val channelName = AppInfo.getChannel()
        return TextHelper.isEqual(channelName, strategy().appEngName() + CHANNEL_YINGYONGBAO)
    }

    // 检查状态未开启时返回true
    fun isCheckStateOff(): Boolean {
        // Inverts the stored check state, so needsSpecialHandling and the isPass parameter in
        // UrlBuilder both depend on this stored flag.
        return !LocalSpData.getCheckState()
    }





    /**
     * 检查是否为快手ROM渠道
     * @return 如果是快手ROM渠道返回true
     */
    fun isKsRom(): Boolean {
        val channelName = AppInfo.getChannel()
        // Matches like isBaiduRom, but tests for the "ks" start.
        return !TextHelper.isEmpty(channelName) && channelName.lowercase(Locale.getDefault()).startsWith(CHANNEL_KS_ROM)
    }

    /**
     * 检查渠道名是否以fbzy结尾
     * @return 如果是fbzy渠道返回true
     */
    fun isFbzyChannel(): Boolean {
        val channelName = AppInfo.getChannel()
        // No lowercasing is done here, so "xxFBZY" does not match, unlike the bd and ks start
        // checks.
        return !TextHelper.isEmpty(channelName) && channelName.endsWith(CHANNEL_FBZY)
    }
}
