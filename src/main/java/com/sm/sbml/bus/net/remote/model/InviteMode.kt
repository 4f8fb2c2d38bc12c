/*
 * Wraps a nullable list of Share entries used for inviting.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class InviteMode : BaseVm() {
    private var invite: List<Share>? = null
}
