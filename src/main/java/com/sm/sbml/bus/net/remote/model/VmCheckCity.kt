/*
 * City check result; the two Boolean? flags stay null when unset, and city defaults to empty.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmCheckCity : BaseVm() {
    private var ocpc: Boolean? = null
    private var limitArea: Boolean? = null
    var city: String = ""
        private set
}
