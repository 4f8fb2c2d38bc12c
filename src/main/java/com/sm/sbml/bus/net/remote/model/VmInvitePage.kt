/*
 * Invite page figures: valid friend counts, Long rates, a friend count and my master.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmInvitePage : BaseVm() {
    private var validDiscipleNum = 0
    private var validPrenticeNum = 0
    private var userRate: Long = 0
    private var discipleRate: Long = 0
    private var prenticeRate: Long = 0
    private var friendCount = 0
    private var myMaster: Master? = null

    /**
     * Declared inner, so each Master needs an enclosing VmInvitePage instance to be built and
     * keeps a reference to it.
     */
    inner class Master : BaseVm() {
        private var masterImg: String? = null
        private var masterName: String? = null
        private var yesterdayGold = 0

        // 当前等级
        private var currentGrade = 0
    }
}
