/*
 * Drives the Popup dialog fragment and the binders that fill it, on a real Activity. The checks
 * cover what each binder shows, what its buttons call, and that the buttons dismiss the popup. A
 * popup is built from a layout id and given a show callback that receives the popup, its content
 * view and a CompositeDisposable. The show helper captures that content view so the layout's
 * binding can be attached to it. The main looper is idled after each show or click before any
 * state is read.
 */
package com.sm.sbml.dialogs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.sm.sbml.R
import com.sm.sbml.databinding.OverlayBaishiBinding
import com.sm.sbml.databinding.OverlayCloseAmountBinding
import com.sm.sbml.databinding.OveralyIncomeExplainBinding
import com.sm.sbml.dialogs.invite.CloseAmountBinder
import com.sm.sbml.dialogs.invite.IncomeExplainPopup
import com.sm.sbml.dialogs.invite.InviteRewardBinder
import com.sm.sbml.dialogs.invite.PopupBuilder
import com.sm.sbml.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Popups opened through Popup / PopupBuilder: each shows its layout, its buttons do their job and close it. */
@RunWith(RobolectricTestRunner::class)
class PopupFrameworkTest {
    /**
     * The controller is kept, not only the activity, so that a test can recreate the activity.
     * Reading activity through a getter follows whatever instance the controller holds.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity get() = controller.get()

    /**
     * Runs the main-looper tasks that fall due within the next two seconds.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /** Shows a popup whose body is bound by [binder]; returns it with its content view. */
    private fun show(layout: Int, binder: (Popup, View, CompositeDisposable) -> Unit): Pair<Popup, View> {
        var content: View? = null
        // content is set only inside the show callback, so the !! below fails if the popup is
        // shown without calling it.
        val popup = Popup.create(layout).withShowCall { p, v, d -> content = v; binder(p, v, d) }.showIn(activity)
        idle()
        assertTrue(popup.isShowing())
        return popup to content!!
    }

    @Test
    fun realNameHintRunsItsCallbackAndCloses() {
        var calls = 0
        // The lambda given to show is what a click on text_btn runs.
        val hint = PopupBuilder.with(activity).show { calls++ }
        idle()
        assertTrue(hint.isShowing())
        // single() requires exactly one Popup in the activity's framework fragment manager.
        val dialog = activity.fragmentManager.fragments.filterIsInstance<Popup>().single()
        dialog.view!!.findViewById<TextView>(R.id.text_btn).performClick()
        idle()
        assertEquals(1, calls)
        assertFalse(hint.isShowing())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closeAccountConfirmRunsTheCallOnlyOnConfirm() {
        var calls = 0
        val (popup, view) = show(R.layout.overlay_close_amount, CloseAmountBinder { calls++ })
        OverlayCloseAmountBinding.bind(view).rightText.performClick()
        idle()
        // rightText closes the popup without running the call.
        assertEquals(0, calls)
        assertFalse(popup.isAdded)

        val (again, view2) = show(R.layout.overlay_close_amount, CloseAmountBinder { calls++ })
        OverlayCloseAmountBinding.bind(view2).leftText.performClick()
        idle()
        // leftText runs the call once and also closes the popup.
        assertEquals(1, calls)
        assertFalse(again.isAdded)
    }

    @Test
    fun inviteRewardShowsTheAmountAndGoesOn() {
        var went = false
        // The amount 150 is passed in. Only the "+" prefix and the 元 suffix are checked, not how
        // the number is formatted.
        val (popup, view) = show(R.layout.overlay_baishi, InviteRewardBinder(150) { went = true })
        val binding = OverlayBaishiBinding.bind(view)
        assertTrue(binding.topText.text.startsWith("+"))
        assertTrue(binding.topText.text.endsWith("元"))
        binding.bottomText.performClick()
        idle()
        assertTrue(went)
        assertFalse(popup.isAdded)
    }

    @Test
    fun incomeExplanationShowsItsTextAndCloses() {
        // IncomeExplainPopup is passed as the binder itself, with no arguments.
        val (popup, view) = show(R.layout.overaly_income_explain, IncomeExplainPopup)
        val binding = OveralyIncomeExplainBinding.bind(view)
        assertTrue(binding.contentText.text.startsWith("收入来源于好友活跃收益"))
        binding.buttonText.performClick()
        idle()
        assertFalse(popup.isAdded)
        assertEquals(Lifecycle.State.DESTROYED, popup.lifecycle.currentState) // its observers get ON_DESTROY
    }

    @Test
    fun aPopupRecreatedWithoutItsBinderClosesInsteadOfCrashing() {
        show(R.layout.overaly_income_explain, IncomeExplainPopup)
        // Recreating restores the fragments from saved state, which cannot carry the show lambda.
        // The check passes whether the restored popup is gone or simply not showing.
        controller.recreate()
        idle()
        val restored = controller.get().fragmentManager.fragments.filterIsInstance<Popup>()
        assertTrue(restored.none { it.isShowing() })
    }
}
