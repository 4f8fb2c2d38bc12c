/*
 * Holds a ticket list, an exchange flag and a user rate; each nested VmTicket records its count
 * and costs.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmTickets : BaseVm() {

    /** 券列表 */
    private var ticketList: List<VmTicket>? = null

    /** 是否有兑换 */
    private var isExchange: Boolean = false

    /** 用户权益 */
    private var userRate: Long = 0

    /**
     * One list entry; its gold and rate costs default to 0.
     */
    class VmTicket : BaseVm() {

        /** 券编号 */
        private var ticketId: String? = null

        /** 券数量 */
        private var ticketNum: Int = 0

        /** 消耗金币数量 */
        private var goldNum: Int = 0

        /** 所需权益 */
        private var rateNum: Int = 0
    }
}
