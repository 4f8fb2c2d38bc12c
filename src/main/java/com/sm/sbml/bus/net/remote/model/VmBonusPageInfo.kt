/*
 * Bonus page state: dragon count, remaining time, own speed-up, today's help count, sped-up user
 * names, and a dragon record of the type nested in VmAccount.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmBonusPageInfo : BaseVm() {
    /**
     * 龙数量
     */
    private var count = 0

    /**
     * 剩余时间
     */
    private var time: String? = null

    /**
     * 我的加速
     */
    private var singleIncome = 0f

    /**
     * 今天助力了多少条龙
     */
    private var bonusNum = 0

    /**
     * 已加速用户名
     */
    private var user: String? = null
    private var dragonVo: VmAccount.BonusDragonVo? = null
}
