/*
 * A list of VmLuckyTask entries plus a task config holding one position coordinate.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmLuckyTaskList : BaseVm() {
    private var list: List<VmLuckyTask>? = null
    private var taskConf: VmTaskConf? = null

    class VmTaskConf : BaseVm() {
        /**
         * 坐标位置
         */
        private var position: Int = 0
    }
}
