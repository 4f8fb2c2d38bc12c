/*
 * Fills the content stub with the layout that the PopContent names and binds that layout directly.
 * It does not call bindCommon, so no root lookup, close button, ratio or padding from PopConfig is
 * applied here.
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

class ConfigLayoutPopView(component: PopComponent) : BasePopView(component) {
    private var contentView: View? = null
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        content: PopContent?
    ): View {
        val view = super.createView(inflater, container, content)
        val contentStub = UiUtils.findView(view, R.id.content) as ViewStub
        contentStub.setLayoutResource(content!!.getLayoutRes())
        contentView = contentStub.inflate()
        // A clickable content view consumes its own taps, so they do not reach the overlay's click
        // listener, which may close the pop.
        contentView?.isClickable = true
        content.bindView(contentView)
        return view
    }

    override fun getContentView(): View? {
        return contentView
    }
}
