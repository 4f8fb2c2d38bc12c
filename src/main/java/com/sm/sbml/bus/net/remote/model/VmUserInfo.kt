package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

/**
 * 用户详情
 */
class VmUserInfo : BaseVm() {

    /**
     * The val fields start as empty strings, so readers see "" rather than null when nothing else
     * writes them.
     */
    private var id: Int = 0

    /** 手机号 */
    val mobile: String = ""

    /** 头像地址 */
    val photoUrl: String = ""

    /** 昵称 */
    val nickName: String = ""

    /** 操作系统 */
    private var os: Int = 0

    /** 设备 id */
    private val deviceId: String = ""

    /** 设备品牌 */
    private val brand: String = ""

    /** 设备 rom 版本号 */
    private val romVersion: String = ""

    /** 操作系统版本号 */
    private val osVersion: String = ""

    /** app 版本号 */
    private val appVersion: String = ""

    /** 渠道 */
    private val channel: String = ""

    /** 是否匿名 */
    private var isAnonymous: Boolean = false

    /** 是否禁用 */
    var isRestricted: Boolean = false
        /**
         * Readable outside, writable only inside this class; defaults to false.
         */
        private set

    /** 状态 */
    private var state: Int = 0

    /** 创建时间 */
    var createTime: Long = 0
        /**
         * Readable outside, writable only inside this class; 0 until set.
         */
        private set

    /** 更新时间 */
    private var updateTime: Long = 0
}
