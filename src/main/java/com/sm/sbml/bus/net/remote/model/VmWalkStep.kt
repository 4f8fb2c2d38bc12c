/*
 * Groups walk-step data: a step count, the detailed VmStepMessage, ladder reward tiers, bubble
 * rewards and a ladder index, all private with no accessors here.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmWalkStep : BaseVm() {

    private var stepCount: Int = 0

    /** 计步信息 */
    private var stepMessage: VmStepMessage? = null

    /** 步数阶梯奖励 */
    private var stepLadder: List<VmStepLadder>? = null

    /** 气泡列表 */
    private var bubbleList: List<VmBubble>? = null

    /** 阶梯索引 */
    private var ladderIndex: Int = 0

    /**
     * One reward tier: a step threshold and its reward amount.
     */
    class VmStepLadder : BaseVm() {

        /** 步数阶梯 id */
        private var id: Int = 0

        /** 步数阶梯 */
        private var step: Int = 0

        /** 奖励数量 */
        private var amount: Int = 0
    }

    class VmBubble : BaseVm() {

        /** 状态 */
        private var state: Int = 0

        /** 奖励数量 */
        private var amount: Int = 0
    }
}
