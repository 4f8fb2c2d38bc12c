/*
 * Holds a user's account figures as Long amounts, plus a nickname and photo url, which are the
 * only fields readable from outside.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmAccount : BaseVm() {
    private var hashRate: Long = 0

    // 今日收益
    private var todayAmount: Long = 0
    private var amount3: Long = 0
    private var goldAmount: Long = 0
    private var userId: String? = null

    // 扣减
    private var dec: Long = 0

    // 昵称
    var nickName: String? = null
        private set

    // 头像
    var photoUrl: String? = null
        private set

    private var bonusDragonVo: BonusDragonVo? = null

    /**
     * Nested rather than inner, so VmBonusPageInfo can use it as its dragonVo type without any
     * VmAccount instance.
     */
    class BonusDragonVo : BaseVm() {
        private var schedule = 0f
    }
}
