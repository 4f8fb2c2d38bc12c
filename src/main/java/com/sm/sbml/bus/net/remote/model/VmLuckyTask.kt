/*
 * One lucky task with title, state, gold reward, type, id and H5 links.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmLuckyTask : BaseVm() {
    private var title: String? = null
    private var desc: String? = null
    private var h5Jump: String? = null
    /**
     * 0:待完成 1：待领取 2：已完成
     */
    private var state = 0
    private var gold = 0
    var type = 0
        private set
    private var taskId = 0
    private var h5Icon: String? = null
    private var extra: String? = null

    /**
     * Marked transient, so serializers that honor the JVM transient modifier skip this field.
     */
    @Transient
    private var extraModel: Extra? = null

    class Extra : BaseVm() {
        private var time = 0
    }
}
