/*
 * Deduction summary: a Long count and a list of VmCreditInfo records.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmDecInfo : BaseVm() {
    private var decCount: Long = 0
    private var decList: List<VmCreditInfo>? = null

}
