package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmBindMaster : BaseVm() {
    /**
     * It stays false unless the response sets it, so a missing field counts as a failed bind.
     */
    var success = false
        private set

    // 领取的金额
    var amount = 0
        private set

    /** The form the callers read (BindMasterCallback, BindInviterCallback). */
    val isSuccess get() = success
}
