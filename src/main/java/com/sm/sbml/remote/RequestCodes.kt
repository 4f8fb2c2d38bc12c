/*
 * Holds six request codes, each chosen from two values by AdRenderRegistry.isEnabled when the
 * object is first initialized.
 */
package com.sm.sbml.remote

import com.sm.sbml.core.ad.AdRenderRegistry

object RequestCodes {
    val primaryCode: Int = if (AdRenderRegistry.isEnabled) 1001335 else 1004088
    val secondaryCode: Int = if (AdRenderRegistry.isEnabled) 1001336 else 1004089

    init {
        // 读取开关状态，结果不保存
        AdRenderRegistry.isEnabled
    }

    /**
     * Properties initialize in source order, so these three read the switch after the init block,
     * and each property reads the flag again instead of reusing an earlier result.
     */
    val thirdCode: Int = if (AdRenderRegistry.isEnabled) 1001338 else 1004091
    val quaternaryCode: Int = if (AdRenderRegistry.isEnabled) 1001339 else 1004092
    val quinaryCode: Int = if (AdRenderRegistry.isEnabled) 1001340 else 1004093
    val senaryCode: Int = if (AdRenderRegistry.isEnabled) 1001338 else 1004094
}
