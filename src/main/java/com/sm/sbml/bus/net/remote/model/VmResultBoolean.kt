/*
 * Wraps one boolean result that setResult writes; this class exposes no getter.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmResultBoolean : BaseVm() {
    private var result: Boolean = false

    fun setResult(booleanResult: Boolean) {
        result = booleanResult
    }

}
