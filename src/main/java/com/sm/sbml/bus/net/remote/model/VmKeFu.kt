/*
 * Customer service settings: a show flag, a display type and XiaoNeng ids, with a toString.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmKeFu : BaseVm() {
    /**
     * 1显示，0隐藏
     */
    private var showKefu = 0

    /**
     * 显示类型
     */
    private var showType = 0
    private var xiaoNeng: XiaoNeng? = null
    /**
     * A null xiaoNeng prints as xiaoNeng=null; otherwise its own toString is used.
     */
    override fun toString(): String {
        return "VmKeFu{" +
                "showKefu=" + showKefu +
                ", showType=" + showType +
                ", xiaoNeng=" + xiaoNeng +
                '}'
    }

    class XiaoNeng : BaseVm() {
        private var mainId = "YOUR_XIAONENG_MAIN_ID"
        private var gourpId = "YOUR_XIAONENG_GROUP_ID"
    }
}
