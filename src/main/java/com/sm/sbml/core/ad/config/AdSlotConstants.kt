package com.sm.sbml.core.ad.config

import com.sm.sbml.remote.RequestCodes

/** Ad codes of the slots over the game. */
object AdSlotConstants {
    /**
     * Getters read RequestCodes on every access, so a changed code is picked up.
     */
    val BANNER_CODE: Int get() = RequestCodes.quinaryCode
    val IMAGE_CODE: Int get() = RequestCodes.secondaryCode
}
