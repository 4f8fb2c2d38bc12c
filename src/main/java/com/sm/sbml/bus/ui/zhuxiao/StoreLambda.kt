/*
 * Returns the host activity's view-model store, so view models are shared with the activity. It
 * throws when the fragment is detached.
 */
package com.sm.sbml.bus.ui.zhuxiao

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class StoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke() = fragment.requireActivity().viewModelStore
}
