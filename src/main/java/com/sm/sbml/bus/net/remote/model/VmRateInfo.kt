package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

/**
 * 收益信息
 */
class VmRateInfo : BaseVm() {

    /** 收益总额 */
    private var rateCount: Long = 0

    /** 收益明细列表 */
    private var rateList: List<VmCreditInfo>? = null
}
