/*
 * Wraps another PopComponent and adds a content layer on top of its view, so components stack as
 * decorators around a base layer such as OverlayPopView. createView is passed straight to the
 * wrapped component. Subclasses then fill a stub inside the returned view and report it through
 * getContentView. Showing runs the inner component first and then animates the content in. Hiding
 * animates the content out first and only at its end hands over to the inner component, which
 * holds the AnimationEndListener. bindCommon applies the shared PopConfig settings: ratio, close
 * button and padding.
 */
package com.sm.sbml.views.dialogfragment.busView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.text.StringUtils
import com.android.base.util.UiUtils
import com.sm.sbml.R
import com.sm.sbml.views.dialogfragment.contract.AnimationEndListener
import com.sm.sbml.views.dialogfragment.contract.PopComponent
import com.sm.sbml.views.dialogfragment.contract.PopContent
import com.sm.sbml.views.dialogfragment.model.PopConfig

abstract class BasePopView(val component: PopComponent) : PopComponent {
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        content: PopContent?
    ): View {
        return component.createView(inflater, container, content)
    }

    override fun show(context: Context?, anim: Int, animate: Boolean) {
        component.show(context, anim, animate)
        // When animate is false, or a subclass returns null from getContentView, only the inner
        // component's show runs.
        if (animate && getContentView() != null) {
            getContentView()!!.visibility = View.VISIBLE
            getContentView()!!.startAnimation(AnimationUtils.loadAnimation(context, anim))
        }
    }


    override fun hide(
        context: Context?,
        anim: Int,
        animate: Boolean,
        listener: AnimationEndListener
    ) {
        if (animate && getContentView() != null) {
            val animation = AnimationUtils.loadAnimation(context, anim)
            getContentView()!!.startAnimation(animation)
            // The inner hide, and with it the caller's listener, waits until the content animation
            // has ended, so the content is gone before the layer below starts hiding.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    getContentView()!!.visibility = View.GONE
                    component.hide(context, anim, animate, listener)
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
        } else {
            component.hide(context, anim, animate, listener)
        }
    }

    protected abstract fun getContentView(): View?

    protected fun bindCommon(content: PopContent?, view: View?) {
        // The view passed in must hold a ConstraintLayout with id root, or this cast throws;
        // bindContent inflates the content's own layout into it.
        val rootView = UiUtils.findView(view, R.id.root) as ConstraintLayout
        bindContent(content, rootView)
        // The close button is optional; without it, the click and visibility steps are skipped.
        val close = UiUtils.findView(view, R.id.close) as ImageView?
        close?.setOnClickListener { v: View? -> onCloseClick(content, v) }
        // content must be non-null here.
        val config = content!!.getConfig()
        if (config != null) {
            if (StringUtils.isNotEmpty(config.getTitle())) {
                // Posting defers the resize until the root has been laid out, so rootView.width is
                // the measured width rather than 0.
                rootView.post { adjustAspectRatio(rootView, config) }
            }
             val enabled = config.isEnabled()
             // The close button is shown only when the config is enabled; with no config it keeps
             // the visibility set in the layout.
             close?.visibility = if (enabled) View.VISIBLE else View.GONE
            val margins: IntArray? = config.getMargins()
            if (margins != null) {
                // Margins are read as left, top, right, bottom in dp and applied as padding of the
                // root, not as layout margins; the array needs at least four entries.
                rootView.setPadding(
                    UiUtils.dp2px(margins[0]),
                    UiUtils.dp2px(margins[1]),
                    UiUtils.dp2px(margins[2]),
                    UiUtils.dp2px(margins[3])
                )
            }
        }
    }

    protected fun bindContent(content: PopContent?, rootView: ViewGroup) {
        // The freshly inflated layout is handed to content.bindView, so the content fills its own
        // views; content must be non-null.
        content!!.bindView(UiUtils.inflate(content.getLayoutRes(), rootView))
    }

    private fun onCloseClick(content: PopContent?, v: View?) {
        content!!.close()
    }

    // The ratio is given as "width:height"; the height follows from the current width.
    private fun adjustAspectRatio(rootView: ConstraintLayout, config: PopConfig) {
        try {
            val lp = rootView.layoutParams
            val ratio =
                config.getTitle()?.split(":")?.toTypedArray()
            val parentWidth = rootView.width
            // For "16:9" and a width of 320 px the height becomes 320 * 9 / 16 = 180; a malformed
            // ratio is only logged.
            lp.height = parentWidth * ratio!![1].toInt() / ratio[0].toInt()
            // The height is written into the existing layout params, so requestLayout is needed
            // for it to take effect.
            rootView.requestLayout()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

}
