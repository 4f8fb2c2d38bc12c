/*
 * Works the same way as PopStubView, except that the stub takes layout_stub_image_title_button
 * before the shared binding places the content's layout in its root.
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

/**
 * 简简单单的view
 */
class SimpleStubPopView(component: PopComponent) : BasePopView(component) {

    private var contentView: View? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        content: PopContent?
    ): View {
        val view = super.createView(inflater, container, content)
        // The inner component's view must contain a ViewStub with id content; otherwise the !! on
        // the next line throws.
        val stubView = UiUtils.findView(view, R.id.content) as ViewStub?
        stubView!!.setLayoutResource(R.layout.layout_stub_image_title_button)
        contentView = stubView.inflate()
        if (getContentView() != null) {
            // Setting the content clickable keeps taps on it from reaching the overlay's
            // close-on-tap listener.
            getContentView()!!.isClickable = true
        }
        bindCommon(content, getContentView())
        return view
    }

    override fun getContentView(): View? {
        return contentView
    }
}
