/*
 * Carries the user's real-name certification status as a nullable string.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmCert : BaseVm() {
    private var cert //用户实名认证状态
            : String? = null
}
