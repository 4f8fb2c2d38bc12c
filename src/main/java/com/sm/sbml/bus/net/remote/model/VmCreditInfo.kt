/*
 * One credit record: user id, amount, description and creation time as a Long.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmCreditInfo : BaseVm() {
    private var userId: String? = null
    private var amount: Long = 0
    private var description: String? = null
    private var createTime: Long = 0

    companion object
}
