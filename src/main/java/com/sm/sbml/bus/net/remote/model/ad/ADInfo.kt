/*
 * Describes one ad entry: ids, a numeric type, an optional ADExt block and an apiType code.
 */
package com.sm.sbml.bus.net.remote.model.ad

import com.sm.sbml.bus.net.model.BaseVm

class ADInfo : BaseVm() {
    private var id: String? = null

    private var adId: String? = null

    /**
     * Anyone can read this, but only this class can assign it.
     */
    var type = 0
        private set

    private var ext: ADExt? = null

    /**
     * 1：CPC
     * 2：CPD
     * 6：第三方广告
     */
    private var apiType = 0

    /**
     * These mirror the apiType codes listed above. This class never compares against them.
     */
    companion object {
        const val API_CPC = 1
        const val API_CPD = 2
        const val API = 6
    }
}
