/*
 * Three read-only flags from an identity check: real-name verification, a first-start lock popup,
 * and whether city locating is hidden.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmIdCardCheck : BaseVm() {
    /**
     * 用户是否进行实名认证，true为进行验证，false为不验证
     */
    var isReal = false
        private set
    /**
     * app 是否是第一次启动，true为弹出验证框，false为不弹出
     */
    var isLockShow = false
        private set

    /**
     * 用户是否进行定位城市，true为隐藏，false为显示
     */
    var isShow = false
        private set

}
