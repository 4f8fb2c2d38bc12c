package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmIncomeItem : BaseVm() {
    var createTime: Long = 0
        private set
    private var total = 0
    private var discipleMoney = 0
    private var prenticeMoney = 0
    private var friendVideo = 0
    private var friendBound = 0
    /**
     * Defaults to an empty string, so showing it before the server fills it gives blank text.
     */
    var fakerTotal = ""
        private set

    // The forms the caller uses (MyIncomeFragment); they take other JVM names than the accessors.
    @JvmName("createTimeOf") fun getCreateTime() = createTime
    @JvmName("fakerTotalOf") fun getFakerTotal() = fakerTotal
}
