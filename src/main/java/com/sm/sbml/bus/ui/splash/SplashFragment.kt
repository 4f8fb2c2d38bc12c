/*
 * Runs the cold start by attaching a ConfigContext when the view is created; the context drives
 * start-up and calls back through SplashView. onReady shows the consent popup, and refusing opens
 * a second popup whose agree path joins the first. Agreeing clears the first-open flag and calls
 * configContext.onResume so start-up continues. onInitDone waits until the fragment is resumed
 * before marking the context user-visible, after which the context picks goMain or goLogin. The
 * context is destroyed and dropped together with the view.
 */
package com.sm.sbml.bus.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.sm.sbml.R
import com.sm.sbml.bus.page.BrowserManorActvity
import com.sm.sbml.bus.page.initialize.ConfigContext
import com.sm.sbml.bus.page.initialize.SplashView
import com.sm.sbml.databinding.LayoutMainBinding
import com.sm.sbml.dialogs.invite.AgreementPopups
import com.sm.sbml.dialogs.invite.FirstOpenPopup
import com.sm.sbml.dialogs.invite.PrivacyPolicyPopup
import com.sm.sbml.helper.AgreementUrls
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.views.dialogfragment.Popup
import org.cocos2dx.javascript.AppViewModel

/**
 * The cold-start page: runs the channel's start-up steps (ConfigContext), asks for the privacy
 * consent on first open, then goes to the game or to login.
 */
class SplashFragment : Fragment(), SplashView, AgreementPopups.AgreementListener {

    private val mainViewModel: AppViewModel by lazy { ViewModelProvider(requireActivity()).get(AppViewModel::class.java) }
    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared with the activity.
     */
    internal val viewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }
    private var configContext: ConfigContext? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutMainBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a fresh context, with this fragment as its SplashView.
        configContext = ConfigContext().also { it.attachView(this) }
    }

    override fun onDestroyView() {
        // Destroyed and set to null here, so the later configContext?. calls in agree and
        // onInitDone do nothing once the view is gone.
        configContext?.onDestroy()
        configContext = null
        super.onDestroyView()
    }

    /** First open: the privacy consent; refusing offers a second look or leaving the app. */
    override fun onReady() {
        val act = requireActivity()
        Popup.create(R.layout.pop_userhint_b)
            .withShowCall(PrivacyPolicyPopup(act, this, { showRefusal() }, { agree() }))
            .showIn(act)
    }

    private fun showRefusal() {
        val act = requireActivity()
        // Only the agree path is passed to this popup. This fragment is also passed as the
        // agreement listener for the two policy links.
        Popup.create(R.layout.fragment_first_open)
            .withShowCall(FirstOpenPopup(
                "温馨提示", act,
                "您需同意《用户协议》和《隐私政策》后才能继续使用我们的服务",
                this, { agree() },
                "若您不同意，将无法使用我们的服务，您可以再次查看并同意协议，或退出应用"))
            .showIn(act)
    }

    /** Agreed: the first open is over, and the start goes on through the app/open check (afterPermissionHint). */
    private fun agree() {
        // The first-open flag is turned off before the context resumes, so it is already off when
        // start-up continues.
        LocalSpData.setFirstOpen(false)
        configContext?.onResume()
    }

    /**
     * Both policy links open the in-app browser page with the URL that AgreementUrls returns.
     */
    override fun onAgreementClick() = BrowserManorActvity.start(requireActivity(), AgreementUrls.getAgreementUrl())

    override fun onPrivacyClick() = BrowserManorActvity.start(requireActivity(), AgreementUrls.getPrivacyUrl())

    override fun onInitDone() {
        // launchWhenResumed holds the block until the lifecycle is at least RESUMED. The context
        // therefore learns the page is visible only once it is in front, even if init finished
        // while the page was paused.
        lifecycleScope.launchWhenResumed { configContext?.setUserVisible(true) }
    }

    override fun goMain() = mainViewModel.goHome(true)

    override fun goLogin() = NavHostFragment.findNavController(this).navigate(SplashDirections.factory.actionToLogin(false))
}
