/*
 * Wraps one integer result, default 0, set through setResult; this class has no getter.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmResultInt : BaseVm() {
    /**
     * The response value.
     */
    private var result: Int = 0

    fun setResult(result: Int) {
        this.result = result
    }

}
