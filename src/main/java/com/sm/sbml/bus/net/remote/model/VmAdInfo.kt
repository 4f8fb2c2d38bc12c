/*
 * Describes one ad position through a channel number, position name and id, plus a type readable
 * outside; the companion holds the channel numbers and position-name strings.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmAdInfo : BaseVm() {
    private var channel = 0
    private var posName: String? = null
    private var posId: String? = null
    var type = 0
        private set

    companion object {
        /**
         * These are const values, inlined into callers at compile time, so changing one means
         * rebuilding every caller that uses it.
         */
        const val CHANNEL_TT = 1
        const val CHANNEL_GDT = 2
        const val CHANNEL_BAIDU = 3
        const val CHANNEL_API = 4
        const val PN_POPUP = "popup"
        //启动广告开屏
        const val PN_SPLASH = "splash"
        //浮动框
        const val PN_FIXED = "fixed"

        //首页视频广告
        const val PN_VIDEO_LUCKY = "scratchCard"

        //预加载首页幸运卡视频广告
        const val PN_VIDEO_LUCKY2 = "scratchCard2"

        //首页视频广告
        const val PN_DEFAULT_VIDEO = "defaultVideo"

        //首页图文
        const val PN_DEFAULT_IMAGE = "defaultImage"
        //开屏广告
        const val PN_DEFAULT_SPLASH = "defaultSplash"

        //第二开屏广告
        const val PN_DEFAULT_SPLASH2 = "defaultSplash2"

        //双页广告
        const val PN_DOUBLE = "double"
        const val PN_EXCHANGE = "exchange"

        //首页视频广告
        const val PN_VIDEO_TASK = "videoTask"
    }
}
