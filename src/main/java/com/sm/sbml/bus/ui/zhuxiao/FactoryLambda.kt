/*
 * Returns the host activity's default view-model factory. requireActivity throws when the fragment
 * is not attached to an activity.
 */
package com.sm.sbml.bus.ui.zhuxiao

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
