/*
 * A master's nickname and photo url, both non-null with empty defaults.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmMasterInfo : BaseVm() {
    var nickName: String = ""
        private set
    var photoUrl: String = ""
        private set

}
