/*
 * Shows a static About page with a back button, a version line and a company line. It also has two
 * links that each open the in-app browser on an agreement URL and record a click event. initData
 * reads and fills the views once the layout is set.
 */
package com.sm.sbml.bus.page

import android.view.View
import android.widget.TextView

import com.android.base.application.BaseApp
import com.sm.sbml.R
import com.sm.sbml.helper.AgreementUrls
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.bus.page.base.BaseActivity
import com.sm.sbml.bus.view.ActionBarView

import java.util.Locale

class AboutActivity : BaseActivity(), View.OnClickListener {
    override fun setLayoutResourceID(): Int {
        return R.layout.activity_about
    }

    /**
     * Every findView result is force-unwrapped, so each of these ids must exist in activity_about
     * or this throws.
     */
    override fun initData() {
        prepareViews()
        val actionbar = findView<ActionBarView>(R.id.actionbar)!!
        actionbar.setIcon(R.mipmap.ic_header_back_white)
        actionbar.setTitle("关于")
        actionbar.setActionListener { v: View -> onBackClicked(v) }
        val version = findView<TextView>(R.id.tv_version)
        // The version text is a fixed literal, not read from the package info.
        version!!.text = String.format(Locale.CHINA, "版本号: %s", "1.0.1")
        val agreement = findView<TextView>(R.id.agreement)!!
        agreement.setOnClickListener(this)
        val privacyPolicy = findView<TextView>(R.id.privacy_policy)!!
        privacyPolicy.setOnClickListener(this)
        val company = findView<TextView>(R.id.company)
        // Uses the configured company name, or the app name when none is configured.
        val company2 = if (BusConfig.getCompany() != null) BusConfig.getCompany() else BaseApp.instance().getAppName()
        company!!.text = company2 + "\n@All Rights Reserved."
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Each known id opens the browser before tracking the click. Clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.agreement -> {
                BrowserManorActvity.Companion.start(this, AgreementUrls.getAgreementUrl())
                EventTracker.trackClick("我的", "用户协议")
            }
            R.id.privacy_policy -> {
                BrowserManorActvity.Companion.start(this, AgreementUrls.getPrivacyUrl())
                EventTracker.trackClick("我的", "隐私政策")
            }
        }
    }

    /**
     * Empty body, so the call in initData does nothing.
     */
    private fun prepareViews() {}
}
