/*
 * Works out each switch from channel checks and stored app state, recomputing it on every read
 * because every member is a getter.
 */
package com.sm.sbml.config

import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.BusConfig

class DefaultSwitchConfig : SwitchConfig {
    override val isVipSwitchOn: Boolean
        get() = (ChannelChecker.isOppoChannel() && AppInfo.isLocked()) || ChannelChecker.isYingyongbao()

    override val isEnabled: Boolean
        get() = true

    override val isNotBlocked: Boolean
        get() = !ChannelChecker.isBuiltinSupported()

    override val modeCode: Int
        get() = if (ChannelChecker.isVivoOrOppo()) 1 else 0

    override val isDebugApp: Boolean
        get() = ChannelChecker.isRestrictedRom() && "app" == "hm" && AppInfo.isLocked()

    /**
     * A known channel also needs BusConfig.isTick(); in every case the guide needs no special
     * channel handling and an unlocked app.
     */
    override val shouldShowGuide: Boolean
        get() = (if (ChannelChecker.isKnownChannel()) 
                    !ChannelChecker.needsSpecialHandling() && BusConfig.isTick()
                else !ChannelChecker.needsSpecialHandling())
                && !AppInfo.isLocked()
}
