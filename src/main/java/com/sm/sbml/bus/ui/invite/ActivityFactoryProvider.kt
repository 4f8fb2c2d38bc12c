/*
 * Returns the host activity's default ViewModel factory each time it is invoked; invoking it
 * throws once the fragment has no activity.
 */
package com.sm.sbml.bus.ui.invite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
