/*
 * Fills the content stub with the fixed background layout and then runs the shared binding. That
 * binding inflates the PopContent's own layout into the root of the background layout and applies
 * the config settings.
 */
package com.sm.sbml.views.dialogfragment.busView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.android.base.util.UiUtils
import com.sm.sbml.R
import com.sm.sbml.views.dialogfragment.contract.PopComponent
import com.sm.sbml.views.dialogfragment.contract.PopContent

class PopStubView(component: PopComponent) : BasePopView(component) {


    private var contentView: View? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        content: PopContent?
    ): View {
        val view = super.createView(inflater, container, content)
        val stubView = UiUtils.findView(view, R.id.content) as ViewStub?
        stubView!!.setLayoutResource(R.layout.layout_stub_background)
        contentView = stubView.inflate()
        if (getContentView() != null) {
            // Clickable so that taps on the content do not reach the overlay's close-on-tap
            // listener.
            getContentView()!!.isClickable = true
        }
        bindCommon(content, getContentView())
        return view
    }

    override fun getContentView(): View? {
        return contentView
    }
}
