/*
 * Summarizes friend income: friend counts, gold strings, a friend list of VmApprenticeIndex, the
 * master as a VmAccount, and per-day totals. The nested types hold today's figures, client
 * settings and day counts. countDay and masterCount share the CountDay type.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmIncome : BaseVm() {
    var countFriend = 0
        private set
    /**
     * The elements are Int?, so the list may hold nulls; check each one before use.
     */
    var fixedAmount: List<Int?>? = null
        private set
    var friendGold: String? = null
        private set
    var myContribute: String? = null
        private set
    private var today: Today? = null
    private var yearIncome: Long = 0
    var friendList: List<VmApprenticeIndex>? = null
        private set
    var master: VmAccount? = null
        private set
    var countDay: CountDay? = null
        private set

    private var invalidFriendNum = 0

    // 有效徒弟
    private var validFriendNum = 0

    private var masterValidPrentice = 0
    var masterCount: CountDay? = null
        private set
    private var clientConf: ClientConf? = null

    class Friend : BaseVm() {
        private var masterId = 0
        private var prenticeId = 0
        private var currentGrade = 0
        private var yesterdayGold = 0
        private var status = 0
        private var createTime: Long = 0
        private var updateTime: Long = 0
    }

    class ClientConf : BaseVm() {
        private var friendIncome = 0
        private var riskDesc: String? = null
    }

    class Today : BaseVm() {
        private var total = 0
        private var discipleMoney = 0
        private var prenticeMoney = 0

        // 假人
        private var fakerTotal: String? = null
    }

    class CountDay : BaseVm() {
        private var discipleCount = 0
        private var prenticeCount = 0
        private var total = 0

        // 假人
        var fakerPrenticeCount: String? = null
            private set
    }
}
