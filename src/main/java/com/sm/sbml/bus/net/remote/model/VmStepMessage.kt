package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

/**
 * 计步信息
 */
class VmStepMessage : BaseVm() {

    /** 用户编号 */
    private var userId: String? = null

    /** 步数 */
    private var stepCount: Int = 0

    /** 里程 */
    private var distance: Int = 0

    /** 消耗卡路里 */
    private var calorie: Int = 0

    /** 计步时间 */
    private var stepTime: Int = 0

    /** 步数奖励 */
    private var stepReward: Int = 0
}
