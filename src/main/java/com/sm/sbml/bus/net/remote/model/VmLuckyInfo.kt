/*
 * Lucky draw result: whether it was lucky, and the amount.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmLuckyInfo : BaseVm() {
    private var lucky = false
    private var amount = 0
}
