/*
 * Pairs a task identifier with a gold amount, both private with no accessors here.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmTask : BaseVm() {

    /** 任务编号 */
    private var taskId: String? = null

    /** 金币 */
    private var gold: Int = 0
}
