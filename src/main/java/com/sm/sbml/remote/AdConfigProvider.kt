package com.sm.sbml.remote

/** Ad code of the popup ad. */
object AdConfigProvider {
    /**
     * Reads RequestCodes.senaryCode at each call; nothing is cached here.
     */
    fun getAdConfig(): Int = RequestCodes.senaryCode
}
