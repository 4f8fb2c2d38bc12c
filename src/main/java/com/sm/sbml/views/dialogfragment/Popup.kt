/*
 * Builds a full-screen popup whose content is drawn by one of five PopComponent views, chosen by
 * presenterType and optionally wrapped in an ad view. Callers create it with a layout id, chain
 * the setters and withShowCall, then call showIn; show adds the fragment only when a showCall is
 * set. onCreateView picks the component and makes a fresh CompositeDisposable, which bindView
 * passes to the showCall together with the view. onViewCreated plays the enter animation, and
 * dismiss runs the component's hide first, removing the fragment when hide finishes. Fields marked
 * PersistField survive recreation through the base class, while the showCall and the presenter do
 * not.
 */
package com.sm.sbml.views.dialogfragment

import android.app.Activity
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import com.android.base.callback.Call
import com.android.base.callback.CallBack
import com.gyf.immersionbar.ImmersionBar
import com.sm.sbml.R
import com.sm.sbml.views.dialogfragment.busView.ConfigLayoutPopView
import com.sm.sbml.views.dialogfragment.busView.OptionalTitlePopView
import com.sm.sbml.views.dialogfragment.busView.OverlayPopView
import com.sm.sbml.views.dialogfragment.busView.PopAdView
import com.sm.sbml.views.dialogfragment.busView.PopStubView
import com.sm.sbml.views.dialogfragment.busView.SimpleStubPopView
import com.sm.sbml.views.dialogfragment.busView.TitlePopView
import com.sm.sbml.views.dialogfragment.contract.AnimationEndListener
import com.sm.sbml.views.dialogfragment.contract.PopComponent
import com.sm.sbml.views.dialogfragment.contract.PopContent
import com.sm.sbml.views.dialogfragment.model.PopConfig
import io.reactivex.disposables.CompositeDisposable

/**
 * Popup View
 */
class Popup : BasePopup, PopContent {

    companion object {
        fun dismissIfAdded(popup: Popup) {
            // Does nothing for a popup that is not added to a FragmentManager.
            if(popup.isAdded) popup.dismiss()
        }

        // The callers' names for dismissIfAdded.
        fun dismiss(popup: Popup) = dismissIfAdded(popup)
        fun dismissPopup(popup: Popup) = dismissIfAdded(popup)

        /**
         * Every other setting starts from its field default: presenterType 0, a default PopConfig,
         * not cancelable, no ad and no animations.
         */
        fun create(@LayoutRes layoutId : Int): Popup {
            val popup =  Popup()
            popup.layoutId = layoutId
            return popup
        }
    }

    /**
     * Picks the component in onCreateView, from ConfigLayoutPopView for 0 through TitlePopView for
     * 4; any other value throws there.
     */
    @PersistField private var presenterType : Int = 0
    /**
     * Set through withShowCall; it is not a PersistField, so after recreation it is null
     * and the recreated popup dismisses itself.
     */
    protected var showCall : ((Popup, View, CompositeDisposable) -> Unit)? = null

    /**
     * Created fresh in each onCreateView and cleared in onDestroyView, so subscriptions added by
     * the showCall last only as long as the view.
     */
    private var disposables : CompositeDisposable? = null

    /**
     * Recorded in onAttach and used to show and hide the component and to show the ad.
     */
    private var activity : Activity? = null
    private var presenter : PopComponent? = null
    private var resumable: Call? = null
    private var destroyable: Call? = null

    constructor()

    @PersistField private var layoutId : Int = 0
    @PersistField private var config : PopConfig = PopConfig.Builder().build()
    @PersistField private var cancelable : Boolean = false
    @PersistField private var hasAd : Boolean = false
    /**
     * Read only when hasAd is true, and then passed to showPopAd.
     */
    @PersistField private var adCode : String = ""

    /**
     * Persisted so that a recreated popup keeps the tag it was first added under.
     */
    @PersistField private var tag: String? = null
    /**
     * When set, close hands the popup to this callback instead of dismissing it.
     */
    private var clickCloseCall: CallBack<Popup>? = null

    @PersistField private var enterAnim : Int = 0
    @PersistField private var exitAnim : Int = 0
    @PersistField private var backgroundColor : Int = 0

    private fun generateTag(): String {
        // The tag is kept after the first call, so showing the same popup again reuses it.
        if (tag == null)
            tag = "" + System.currentTimeMillis()
        return tag as String
    }

    private fun hasAnimations(): Boolean {
        // Both animations must be set. With enterAnim set and exitAnim 0 this returns false, so
        // neither show nor hide animates.
        return enterAnim != 0 && exitAnim != 0
    }

    @LayoutRes override fun getLayoutRes(): Int { return layoutId }
    @ColorRes override fun getBackgroundColorRes(): Int { return backgroundColor }
    /**
     * When clickCloseCall is null, the elvis operator falls through to dismiss.
     */
    override fun close() { clickCloseCall?.back(this) ?: dismiss() }
    override fun isDismissable(): Boolean { return cancelable }

    override fun dismiss() {
        // Sends every dismiss through the component's hide so the exit animation can play before
        // the fragment is removed.
        this.animateDismiss(this.hasAnimations())
    }

    override fun dismissAllowingStateLoss() {
        // Does nothing when the dialog is not on screen, for example after the fragment was
        // already removed.
        if(isShowing()){
            super.dismissAllowingStateLoss()
        }
    }

    private fun animateDismiss(animate: Boolean) {
        // With no presenter, because no view has been built, the fragment is removed at once;
        // otherwise removal waits for hide to report the end of its animation.
        if(presenter != null){
            presenter!!.hide(activity, exitAnim, animate, object : AnimationEndListener {
                override fun onEnd() {
                    dismissAllowingStateLoss()
                }
            })
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun getConfig(): PopConfig { return this.config }
    /**
     * The !! operators require the view and the disposables made in onCreateView, so this works
     * only while the view exists.
     */
    override fun bindView(v: View?) { showCall?.invoke(this, v!!, disposables!!) }

    fun showIn(activity: Activity): Popup {
        try {
            // Skipped when the activity is destroyed or the popup is already on screen.
            if(!activity.isDestroyed() && !this.isShowing()){
                show(activity.fragmentManager, generateTag())
            }
        } catch (e: Exception) { e.printStackTrace() }

        return this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Without a showCall there is nothing to bind, so the popup is not added at all.
        if(showCall == null) return

        try {
            val ft = manager.beginTransaction()
            // A fragment not added is removed and then added again in one transaction so that no
            // second instance is left behind; an added one is only shown.
            if(!isAdded){
                ft.remove(this)
                ft.add( this, tag)
            } else{
                ft.show( this)
            }
            // commitAllowingStateLoss lets a show that happens after the activity saved its state
            // go through instead of throwing; the transaction is then missing from that saved
            // state.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) { e.printStackTrace();}
    }

    fun isShowing(): Boolean {
        return dialog != null && dialog?.isShowing == true
    }

    /**
     * The cast throws ClassCastException if the context is not an Activity.
     */
    protected fun attachActivity(context: Context) = (context as Activity).let { this.activity = it }

    fun withShowCall(showCall: (Popup, View, CompositeDisposable) -> Unit): Popup {
        this.showCall = showCall
        return this
    }

    fun setConfig(cfg: PopConfig): Popup {
        config = cfg
        return this
    }

    fun setPresenterType(aPresenterType: Int): Popup {
        presenterType = aPresenterType
        return this
    }

    fun setClickCloseCall(call: CallBack<Popup>): Popup {
        this.clickCloseCall = call
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This SDK check pairs with the one in onAttach(Activity), so on any platform version only
        // one of the two callbacks records the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.attachActivity(context)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.attachActivity(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the dialog built afterwards uses the full-screen theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PopupFullscreenTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A popup without a showCall, such as one recreated by the system, builds no component,
        // and onStart then dismisses it.
        if(showCall == null){
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        this.disposables = CompositeDisposable()
        val overlay = OverlayPopView()
        var component: PopComponent = when (this.presenterType) {
            0 -> ConfigLayoutPopView(overlay)
            1 -> PopStubView(overlay)
            2 -> OptionalTitlePopView(overlay)
            3 -> SimpleStubPopView(overlay)
            4 -> TitlePopView(overlay)
            else -> {throw IllegalStateException("Unexpected value: ${this.presenterType}")}
        }
        this.presenter = component
        return if(hasAd){
            val adView = PopAdView(component, lifecycle)
            // The ad is requested right after its view is made; activity!! requires onAttach to
            // have run.
            adView.createView(inflater, container, this).apply { adView.showPopAd(activity!!, adCode) }
        } else{
            component.createView(inflater, container, this)
        }
    }

    override fun onStart() {
        super.onStart()
        // A popup recreated without its showCall is dismissed.
        if (showCall == null && this.isShowing()){
            dismiss()
            return
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumable != null) {
            resumable!!.call()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).init()
        // presenter!! holds because onViewCreated follows only a non-null view from onCreateView,
        // which is also where presenter is set.
        presenter!!.show(activity, enterAnim, this.hasAnimations())
        // Cancelability is applied once the view exists and is taken from the cancelable field.
        setCancelable(this.isDismissable())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (destroyable != null) {
            destroyable!!.call()
        }
        if (disposables != null) {
            // Clearing disposes the showCall's subscriptions, and setting the field to null leaves
            // the next onCreateView to start a new one.
            disposables!!.clear()
            disposables = null
        }
        // This dispatches to this class's override, so only this class's views map is cleared here
        // and the base class's one is not.
        clearViews()
    }


    /**
     * Shadows the base class's private map of the same name.
     */
    private val views = mutableMapOf<Int, View>()
    override fun clearViews() {
        views.clear()
    }
}
