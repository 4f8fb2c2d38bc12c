/*
 * Holds two share links; only shareUrl is publicly readable, and neither is publicly settable.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmShareUrl : BaseVm() {

    /** 分享链接 */
    var shareUrl: String? = null
        private set

    /** 第二分享链接 */
    private var shareUrl2: String? = null
}
