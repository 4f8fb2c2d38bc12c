/*
 * One bonus list row: a head picture, a nickname and a money amount as Float.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmBonusListInfo : BaseVm() {
    /**
     * 头像
     */
    private var picture: String? = null

    /**
     * 昵称
     */
    private var name: String? = null

    /**
     * 金钱
     */
    private var money = 0f
}
