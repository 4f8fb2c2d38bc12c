/*
 * Shows the optional-title stub layout. After the shared binding, the title text comes from
 * PopConfig.getText, and the title view is hidden when there is no config or the text is empty.
 */
package com.sm.sbml.views.dialogfragment.busView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.android.base.text.StringUtils
import com.android.base.util.UiUtils
import com.sm.sbml.R
import com.sm.sbml.views.dialogfragment.contract.PopComponent
import com.sm.sbml.views.dialogfragment.contract.PopContent
import com.sm.sbml.views.dialogfragment.model.PopConfig

/**
 * title可以改变的
 */
class OptionalTitlePopView(component: PopComponent) : BasePopView(component) {


    private  var contentView: View? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, content: PopContent?): View {
        val view = super.createView(inflater, container, content)
        val contentStub = UiUtils.findView(view, R.id.content) as ViewStub
        contentStub.setLayoutResource(R.layout.layout_stub_optional_title)
        contentView = contentStub.inflate()
        // Clickable so that taps on the content are not passed through to the overlay behind it.
        contentView?.isClickable=true
        // contentView must be assigned before this call, because bindCommon and bindTitle look up
        // their views through getContentView.
        bindCommon(content, getContentView())
        bindTitle(content)
        return view
    }

    private fun bindTitle(content: PopContent?) {
        // A layout without a title view skips the title step entirely.
        val textView: TextView? = UiUtils.findView(getContentView(), R.id.title) as TextView?
        textView?.let {
            val config: PopConfig? = content!!.getConfig()
            if (config != null && StringUtils.isNotEmpty(config.getText())) {
                it.text = config.getText()
            }else{
                UiUtils.hide(it)
            }
        }
    }

    override fun getContentView(): View? {
        return contentView
    }

}
