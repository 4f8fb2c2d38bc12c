/*
 * An empty view model subclass that gets all of its behavior from BaseMViewModel.
 */
package com.sm.sbml.bus.ui.splash

import com.sm.sbml.sys.net.BaseMViewModel

class SplashViewModel : BaseMViewModel() {

}
