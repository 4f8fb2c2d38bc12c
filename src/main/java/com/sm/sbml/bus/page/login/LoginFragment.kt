/*
 * Shows the login page and hands its two actions to a LoginContext: the main button calls login()
 * and the close icon calls skipLogin(). The close icon shows only when the arguments hold fromHome
 * as true. The context is created per view and attached to this fragment as its LoginView, which
 * gets showLoading, hideLoading and navigateToMain back from it.
 */
package com.sm.sbml.bus.page.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sm.sbml.databinding.LoginBinding
import org.cocos2dx.javascript.AppViewModel

/**
 * The login page: WeChat login (or guest, when the config turns WeChat login off) through
 * LoginContext; opened from the game ("fromHome") it can also be closed.
 */
class LoginFragment : Fragment(), LoginView {

    /**
     * Scoped to the activity, so goHome reaches the same AppViewModel instance that the host
     * activity holds.
     */
    private val mainViewModel: AppViewModel by lazy { ViewModelProvider(requireActivity()).get(AppViewModel::class.java) }
    private var binding: LoginBinding? = null
    private var loginContext: LoginContext? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoginBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Given the view's lifecycle, not the fragment's, because the fragment can outlive its
        // view.
        val login = LoginContext(viewLifecycleOwner.lifecycle)
        login.attachView(this)
        loginContext = login
        val b = binding!!
        b.primaryText.text = "微信登录"
        b.primaryText.setOnClickListener { login.login() }
        b.closeIcon.visibility = if (arguments?.getBoolean("fromHome") == true) View.VISIBLE else View.GONE
        b.closeIcon.setOnClickListener { login.skipLogin() }
        // The hint starts hidden and stays hidden until the context calls showLoading.
        hideLoading()
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view; showLoading and hideLoading go
        // through binding?, so late calls after this do nothing.
        binding = null
        loginContext = null
        super.onDestroyView()
    }

    override fun showLoading() {
        binding?.hintText?.apply { text = "正在登录中…"; visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        binding?.hintText?.visibility = View.GONE
    }

    override fun navigateToMain() = mainViewModel.goHome(true)
}
