package com.sm.sbml.sys.noreplace

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.sm.sbml.R
import kotlinx.coroutines.flow.collect
import org.cocos2dx.javascript.AppViewModel

/**
 * The nav host over the game: shows the page the activity's AppViewModel asks for (splash, login,
 * invite, account cancellation), each on top of the empty start page, and goes back to the start
 * page (hidden, so the game shows) when it asks for home.
 */
class NoReplaceNavHostFragment : NavHostFragment() {

    /**
     * Scoped to the activity, so it shares the activity's AppViewModel; the first read must come
     * after attach, or requireActivity throws.
     */
    private val mainViewModel: AppViewModel by lazy { ViewModelProvider(requireActivity()).get(AppViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle: collecting pauses while the host is stopped and ends with
        // the view, so no navigation runs without a view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mainViewModel.goPageFlow.collect { route(it) }
        }
    }

    private fun route(page: Int) {
        when (page) {
            AppViewModel.PAGE_GO_SPLASH -> show(R.id.splashFragment)
            AppViewModel.PAGE_GO_LOGIN -> show(R.id.loginFragment)
            AppViewModel.PAGE_GO_INVITE -> show(R.id.invite)
            AppViewModel.PAGE_GO_ZHUXIAO -> show(R.id.zhuXiao)
            AppViewModel.PAGE_GO_HOME, AppViewModel.PAGE_GO_HOME_FIRST -> {
                // Not inclusive, so navFragment, the start page, stays as the only entry.
                navController.popBackStack(R.id.navFragment, false)
                // PAGE_GO_HOME_FIRST pops in the same way but leaves the container's visibility as
                // it was.
                if (page == AppViewModel.PAGE_GO_HOME) host()?.visibility = View.GONE
            }
        }
    }

    private fun show(destination: Int) {
        host()?.visibility = View.VISIBLE
        // Popping to navFragment before pushing keeps the stack at the start page plus at most one
        // page.
        navController.navigate(destination, null, NavOptions.Builder().setPopUpTo(R.id.navFragment, false).build())
    }

    /** The container (flNavHost) this host sits in. */
    private fun host(): View? = view?.parent as? View

    companion object {
        /**
         * Lets callers look up the controller through this class.
         */
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    }
}
