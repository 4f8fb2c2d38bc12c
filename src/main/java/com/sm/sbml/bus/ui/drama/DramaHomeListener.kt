/*
 * Listens for item clicks on the drama home widget, passing each click to the base listener and
 * ignoring a null drama.
 */
package com.sm.sbml.bus.ui.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * 短剧首页事件监听
 */
class DramaHomeListener() : IDJXDramaHomeListener() {

    override fun onItemClick(drama: DJXDrama?, map: Map<String, Any>?) {
        super.onItemClick(drama, map)
        if (drama == null) {
            return
        }
    }

}
