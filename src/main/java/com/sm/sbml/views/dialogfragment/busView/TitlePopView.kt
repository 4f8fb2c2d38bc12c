/*
 * Fills the content stub with the title layout, runs the shared binding, then sets the title text
 * from PopConfig.getText. Unlike OptionalTitlePopView, an empty text or a missing config leaves
 * the title view as the layout defines it instead of hiding it.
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

class TitlePopView(component: PopComponent) : BasePopView(component) {

    private var contentView: View? = null
    override fun createView(inflater: LayoutInflater,
                            container: ViewGroup?, content: PopContent?): View {
        val view = super.createView(inflater, container, content)
        val contentStub = UiUtils.findView(view, R.id.content) as ViewStub
        contentStub.setLayoutResource(R.layout.layout_stub_title)
        contentView = contentStub.inflate()
        getContentView()?.isClickable = true
        // contentView is assigned above, since bindCommon and bindTitle find their views through
        // getContentView.
        bindCommon(content, getContentView())
        bindTitle(content)

        return view
    }

    private fun bindTitle(content: PopContent?) {
        val textView = UiUtils.findView(getContentView(), R.id.title) as TextView?
        textView?.run {
            // content must be non-null here whenever the layout has a title view.
            content!!.getConfig()?.run {
                if (StringUtils.isNotEmpty(getText())) {
                    textView.text = getText()
                }
            }
        }
    }

    override fun getContentView(): View? {
        return contentView
    }
}
