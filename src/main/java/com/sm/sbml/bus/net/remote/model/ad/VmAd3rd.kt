/*
 * Holds a ret code and a nullable list of ADInfo entries.
 */
package com.sm.sbml.bus.net.remote.model.ad

import com.sm.sbml.bus.net.model.BaseVm

class VmAd3rd : BaseVm() {
    private var ret = 0

    private var adInfo: List<ADInfo>? = null
}
