/*
 * Exposes one navigation action that carries no arguments. It can be reached through the shared
 * factory or through the companion shortcut, which delegates to that factory.
 */
package com.sm.sbml.bus.ui.zhuxiao

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sm.sbml.R

class ZhuXiaoDirections {
  class Factory {
    fun actionZhuXiao(): NavDirections = ActionOnlyNavDirections(R.id.action_zhuXiao)
  }

  companion object {
    @JvmField
    val factory: Factory = Factory()

    fun actionZhuXiao(): NavDirections = factory.actionZhuXiao()
  }
}
