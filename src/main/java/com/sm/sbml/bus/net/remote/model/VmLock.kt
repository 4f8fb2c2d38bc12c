/*
 * Startup lock response: a lock key, two untyped Any? payloads, and public ocpc and locked flags.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmLock : BaseVm() {
    private var lockKey: String? = null
    private var gdIpRsp: Any? = null
    private var installedPkgList: Any? = null

    // 是否是ocpc，true为推送false为不推送
    var ocpc = false

    //  用户是否是启动锁，是否已登录
    var locked = false
}
