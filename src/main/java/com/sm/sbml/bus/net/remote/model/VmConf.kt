/*
 * Holds app configuration and feature switches as properties that are read-only from outside. Each
 * default stays in force until a value is set. The shenHe data is kept as a fastjson JSONObject,
 * and the ad ids are kept as a VmAdId.
 */
package com.sm.sbml.bus.net.remote.model

import com.alibaba.fastjson.JSONObject
import com.sm.sbml.bus.net.model.BaseVm

/**
 * 功能开关等配置接口的返回值
 */
class VmConf : BaseVm() {
    var shenHe: JSONObject? = null
        private set
    var splashAdTimeOut: Long = 0
        private set

    // 新热启动次数
    var hotTime: Long = -1
        private set

    // androidAdIds 线上AppId；isShow 是否显示福利列表；isTick 是否显示转盘；
    // realNameHint 是否实名提示
    var isShow = false
        private set

    var isTick = false
        private set
    var realNameHint = false
        private set
    var invitePageDescription: String = ""
        private set
    var realNameAuthentication: String = ""
        private set
    /**
     * Nullable; VmAdId.isAnyAppIdEmpty tells whether any of its three ids is missing.
     */
    var androidAdIds: VmAdId? = null
        private set

    var qq: String = "12345678"
        private set
    var isShowAd: Int = 1
        private set

    // 客服入口
    var qqAndroidKey: String = ""
        private set

    var earnPageRule: String = ""
        private set
    var scanVideoLimit = 15
        private set

    // 公司名
    var company: String = ""
        private set

    // 视频次数上限提示信息
    var limitAdExposureMsg = "观看广告次数达到上限～"
        private set

    var kfUrl = ""
        private set
}
