/*
 * Returns an access key and whether the user is registered; both are read-only from outside.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmAccessKey : BaseVm() {
    var accessKey: String? = null
        private set

    /**
     * 用户是否已注册
     */
    var isRegistered = false
        private set
}
