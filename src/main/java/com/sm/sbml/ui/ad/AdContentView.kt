package com.sm.sbml.ui.ad

import android.view.View
import android.view.ViewGroup

/** Brings a rendered ad's container in: attach it, then start fades it in. */
class AdContentView {
    private var container: ViewGroup? = null

    fun attach(container: ViewGroup?) {
        this.container = container
    }

    /**
     * Does nothing until attach() has been given a container.
     */
    fun start() {
        container?.run {
            // Alpha goes to 0 before the view turns visible, so it never flashes at full opacity;
            // the fade then takes 300 ms.
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300).start()
        }
    }
}
