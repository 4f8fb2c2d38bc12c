/*
 * Forms the base layer of a pop. It inflates the overlay layout, colours its container from the
 * content, and closes the pop when the overlay is tapped and the content is dismissable. Its show
 * and hide ignore the anim and animate arguments and always play the fixed background appear and
 * disappear animations. The listener gets onEnd only from hide here, after the container has faded
 * out and been set to GONE, so decorators that wait for their own animation first reach it last.
 */
package com.sm.sbml.views.dialogfragment.busView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.android.base.util.UiUtils
import com.sm.sbml.R
import com.sm.sbml.views.dialogfragment.contract.AnimationEndListener
import com.sm.sbml.views.dialogfragment.contract.PopComponent
import com.sm.sbml.views.dialogfragment.contract.PopContent

/**
 * 通用
 */
class OverlayPopView : PopComponent {

    private var container: ViewGroup? = null
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        content: PopContent?
    ): View {
        val view = inflater.inflate(R.layout.layout_pop_overlay, container, false)
        this.container = UiUtils.findView(view, R.id.container) as ViewGroup?
        content?.getBackgroundColorRes()?.run {
            this@OverlayPopView.container?.setBackgroundResource(this)
        }
        // The listener covers the whole overlay view; content layers above mark themselves
        // clickable, so only taps outside them arrive here.
        view.setOnClickListener { v: View? -> onContainerClick(content, v) }
        return view
    }


    override fun show(context: Context?, anim: Int, animate: Boolean) {
        container?.run {
            // A container hidden by an earlier hide is made visible again before the appear
            // animation starts.
            if (this.visibility == View.GONE) {
                this.visibility = View.VISIBLE
            }
                val animation= AnimationUtils.loadAnimation(context,R.anim.anim_bg_appear)
            this.startAnimation(animation)
        }
    }

    override fun hide(
        context: Context?,
        anim: Int,
        animate: Boolean,
        listener: AnimationEndListener
    ) {
        // Returns early when createView found no container.
        if (container == null) {
            return
        }
        container?.run {
            val animation=AnimationUtils.loadAnimation(context,R.anim.anim_bg_disappear)
            startAnimation(animation)
            animation.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    this@OverlayPopView.container!!.visibility = View.GONE
                    listener.onEnd()
                }

                override fun onAnimationStart(animation: Animation) {

                }

            })
        }
    }

    private fun onContainerClick(content: PopContent?, v: View?) {
        if (content != null && content.isDismissable()) {
            content.close()
        }
    }
}
