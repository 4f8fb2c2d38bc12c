/*
 * Shows an ad in the pop instead of a content layer and ties the ad controller to a Lifecycle. The
 * constructor registers this view as an observer, so ON_RESUME resumes the controller and
 * ON_DESTROY destroys it. createView finds the ad container. showPopAd then rebuilds a wrapper and
 * an ad group inside it and creates a controller whose render callback draws the ad and whose fail
 * callback hides the container. getContentView returns null, so BasePopView's show and hide only
 * delegate to the wrapped component.
 */
package com.sm.sbml.views.dialogfragment.busView

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.base.util.Logger
import com.android.base.util.UiUtils
import com.meltezo.adsdkgroup.e.e_2
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.R
import com.sm.sbml.core.ad.AdRenderRegistry
import com.sm.sbml.remote.AdConfigProvider
import com.sm.sbml.ad.core.pop.PopAdController
import com.sm.sbml.ui.ad.AdContentView
import com.sm.sbml.views.dialogfragment.contract.PopComponent
import com.sm.sbml.views.dialogfragment.contract.PopContent

class PopAdView(component: PopComponent, private val lifecycle: Lifecycle?) : BasePopView(component),LifecycleObserver {
   private var container:ViewGroup?=null
    private var adContent: AdContentView? = null
    private var popAd: PopAdController? = null
    private var contentWrapper: ViewGroup? = null
    private var adGroup: ViewGroup? = null
    /**
     * Example: if px2dp gives 360 for the screen width and 10 for 30 px, the width is 360 - 50 -
     * 10 = 300.
     */
    private var width = UiUtils.px2dp(UiUtils.getScreenWidth()) - 50 - UiUtils.px2dp(30)//广告的宽度
    /**
     * Computed once at construction from the initial width with integer division: 300 * 11 / 16 =
     * 206.
     */
    private var height = width * 11 / 16//广告的高度
    init {
        lifecycle!!.addObserver(this)
    }


    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        content: PopContent?
    ): View {
        val view=super.createView(inflater, container, content)
        this.container=UiUtils.findView(view,R.id.ad_content) as ViewGroup?
        Logger.log("广告==23","view是否是空"+(this.container!=null))
        return view
    }

    override fun getContentView(): View?=null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        popAd?.destroy()
    }


    fun isStarted(): Boolean {
        // A null lifecycle, or a state below STARTED, yields false.
        return lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false
    }


    fun showPopAd(activity: Activity, adPosition: String?) {
        Logger.log("广告==s","view是否是空"+(container!=null))
       // Every call clears the previous ad views and destroys the earlier controller before
       // replacing popAd.
       container?.run {
           removeAllViews()
           contentWrapper = UiUtils.inflate(R.layout.layout_ad_wrapper, this) as ViewGroup?
           adGroup = UiUtils.inflate(R.layout.layout_ad_group, contentWrapper) as ViewGroup?
           popAd?.destroy()
           // The controller gets the ad group as its target, along with the width and height fixed
           // at construction.
           popAd = PopAdController.create(activity, adPosition, 0, adGroup, AdConfigProvider.getAdConfig(), width, height).apply {
               onRender { showAd(this@PopAdView, activity, it) }
               onFail { onAdFailed(this@PopAdView, it) }
               setCloseable(false)
           }
       }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun resume(){
      Logger.log("广告弹窗=resume")
      if (isStarted()) {
          popAd?.resume()
      }
  }

    private fun showAd(popAdView: PopAdView, activity: Activity, adData: CAdData<*>) {
        UiUtils.show(popAdView.container)
        Logger.log("【静态图广告】=", "成功")
        // When no renderer is registered for the render type, nothing is rendered and initAdView
        // is not called, although the container has already been made visible.
        AdRenderRegistry.find(adData.renderType)?.apply {
            setShowListener {
                initAdView(popAdView)
            }
        }?.render(adData, activity, popAdView.adGroup)
        // Only render type 3 gets this listener, and its callback hides the whole container.
        if (adData.renderType == 3) {
            adData.setDislikeListener(object :e_2{
                override fun a(code: Int, message: String) {
                    UiUtils.hide(popAdView.container)
                }

                override fun onCancel() {
                }

            })
        }
    }

    private fun initAdView(popAdView: PopAdView) {
        popAdView.adContent = AdContentView()
        // The padding is in raw pixels with no dp conversion; the container must exist by this
        // point.
        popAdView.container!!.setPadding(15, 15, 15, 15)
        popAdView.adContent!!.attach(popAdView.container)
        popAdView.adContent!!.start()
    }

    private fun onAdFailed(popAdView: PopAdView, data: String) {
        Logger.log("【静态图广告=", "失败了=$data")
        UiUtils.hide(popAdView.container)
    }

}
