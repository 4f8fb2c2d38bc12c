/*
 * Splash ad fields. The countdown is a Long starting at 0, and showJump starts as false.
 */
package com.sm.sbml.bus.net.remote.model.ad

import com.sm.sbml.bus.net.model.BaseVm

class VmAdSplash : BaseVm() {
    private var adId: String? = null
    private var clkUrl: String? = null
    private var imgUrl: String? = null
    private var showJump = false
    private var countdownTime: Long = 0
}
