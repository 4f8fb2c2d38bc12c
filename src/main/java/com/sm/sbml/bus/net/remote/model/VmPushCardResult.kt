package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

/**
 * 推送卡片结果
 */
class VmPushCardResult : BaseVm() {

    /** 是否成功 */
    var success: Boolean = false
        /**
         * Readable outside but written only from inside this class.
         */
        private set

    /** 响应消息 */
    var message: String? = null
        private set

    /** The form the caller reads (RealNameAuth). */
    val isSuccess get() = success
}
