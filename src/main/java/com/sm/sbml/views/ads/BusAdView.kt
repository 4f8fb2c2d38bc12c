/*
 * Hosts two ad slots, a full-width banner in firstLayout and a sized image ad in secondLayout, and
 * reports each outcome to cocos through Plugin. showBanner and showImage release any earlier
 * controller and create a new one for their container. Each layout stays hidden until the loaded
 * listener renders the ad through the renderer AdRenderRegistry picks for the ad's renderType.
 * hideBanner and hideImage release the controller and set the closed flags that make late load
 * callbacks do nothing. attach must run before any show call, since both read the lateinit
 * activity.
 */
package com.sm.sbml.views.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.sm.sbml.sys.utils.Callback
import com.android.base.utils.LogUtils
import com.android.base.utils.UiUtils
import com.meltezo.adsdkgroup.e.e_2
import com.meltezo.adsdkgroup.e.k
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.core.ad.AdRenderRegistry
import com.sm.sbml.core.ad.config.AdSlotConstants
import com.sm.sbml.core.ad.controller.BannerAdController
import com.sm.sbml.core.ad.controller.PopAdController
import com.sm.sbml.databinding.LayoutBusAdsBinding
import com.sm.sbml.sys.utils.ExceptionReporter
import com.sm.sbml.ui.util.ClickDebouncer

import android.app.Activity
import org.cocos2dx.javascript.bridge.Plugin

import kotlin.math.abs

class BusAdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val bind: LayoutBusAdsBinding
    /**
     * Set only by attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    init {
        // Inflating with attachToRoot true adds the layout to this view. The two buttons start the
        // ads with fixed arguments, and the image ad is sized to the screen width and 825 px tall.
        bind = LayoutBusAdsBinding.inflate(LayoutInflater.from(context), this, true)
        with(ClickDebouncer) {
            bind.secondButton.setDebouncedClickListener {
                showImage(0,825,UiUtils.getScreenWidth(),0,"234")
            }
            bind.firstButton.setDebouncedClickListener {
                showBanner("123")
            }
        }
    }

    /**
     * Set by the hide methods and cleared by the show methods; a load that arrives after hiding
     * sees the flag and is ignored.
     */
    private var isClosed = false
    private var isBannerClosed = false
    private var imageAd: PopAdController?=null
    private var bannerAd:BannerAdController?=null
    /**
     * Created once and reused for every image controller; it forwards each load to onImageAdLoaded
     * together with this view.
     */
    private val adListener = Callback<CAdData<*>> { data -> onImageAdLoaded(this, data) }

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun hideImage(){
        imageAd?.release()
        imageAd = null
        UiUtils.gone(bind.secondLayout)
        isClosed = true
    }

    fun hideBanner(){
        bannerAd?.release()
        bannerAd = null
        UiUtils.gone(bind.firstLayout)
        isBannerClosed = true
    }

    fun showBanner(itemPosition:String?){
        isBannerClosed = false
        val finalWidth = UiUtils.getScreenWidth()
        // The banner takes the screen width and a 70 dp height, which are passed to the controller
        // converted back to dp.
        val finalHeight = UiUtils.dp2px(70)
        UiUtils.gone(bind.firstLayout)
        bind.firstLayout.bringToFront()
        bannerAd?.release()
        bannerAd = null
        bannerAd = BannerAdController.Factory.create(
            activity,
            itemPosition,
            0,
            bind.firstAdContainer.container,//父view
            AdSlotConstants.BANNER_CODE,
            UiUtils.px2dp(finalWidth),//容器宽
            UiUtils.px2dp(finalHeight)//容器高
        )
        // Loads that arrive after hideBanner are dropped. A dislike or cancel only hides the
        // layout; the controller stays alive until the next showBanner or hideBanner.
        bannerAd?.setLoadedListener { adData->
            if (isBannerClosed) return@setLoadedListener
            LogUtils.d("banner类型==${adData.adType}")
            if (adData!=null){
                AdRenderRegistry.getRenderer(adData.renderType)?.render(adData,activity,bind.firstAdContainer.container)
                UiUtils.visible(bind.firstLayout)
                //通知cocos
                Plugin.callSucess("showBannerCallback")
                adData.setDislikeListener(object: e_2{
                    override fun a(position: Int, reason: String) {
                        UiUtils.gone(bind.firstLayout)
                    }

                    override fun onCancel() {
                        UiUtils.gone(bind.firstLayout)
                    }

                })
            }
        }
        bannerAd?.setFailedListener { message ->
            UiUtils.gone(bind.firstLayout)
            Plugin.callError("showBannerCallback")
            ExceptionReporter.reportException(Exception("banner失败=$message"))
        }
        // With auto show off, the ad appears only when the loaded listener renders it.
        bannerAd?.setAutoShow(false)

    }
    fun showImage(left:Int,top:Int,right:Int,bottom:Int,itemPosition:String?){
        isClosed = false
        LogUtils.d("【AppActivity】 ","静态图展示==$left==$top==$right==$bottom==$itemPosition")
        // Size comes from the absolute differences, and placement comes from the start and bottom
        // margins only, so top is not used as a margin. With screen width W, the button call
        // showImage(0, 825, W, 0) gives a W by 825 px slot at margins 0 and 0.
        val imgWidth = abs(right-left)
        val imgHeight = abs(bottom-top)
        UiUtils.gone(bind.secondLayout)
        // The cast requires secondLayout to sit directly in a ConstraintLayout.
        val params = bind.secondLayout.layoutParams as ConstraintLayout.LayoutParams
        params.width = imgWidth
        params.height = imgHeight
        params.marginStart = left
        params.bottomMargin = bottom
        bind.secondLayout.requestLayout()
        bind.secondLayout.bringToFront()

        imageAd?.release()
        imageAd = null
        LogUtils.d("静态图广告传入参数=", AdSlotConstants.IMAGE_CODE)
        imageAd = PopAdController.Factory.create(
            activity,
            itemPosition,
            0,
            bind.secondAdContainer.container,//父view
            AdSlotConstants.IMAGE_CODE,
            UiUtils.px2dp(imgWidth),
            UiUtils.px2dp(imgHeight)
        )
        imageAd?.setAdListener(adListener)
        // An error goes through hideImage, which releases the controller and marks the slot
        // closed, then tells cocos and reports the failure.
        imageAd?.setErrorListener { message ->
            hideImage()
            Plugin.callError("showAdImageCallback")
            ExceptionReporter.reportException(Exception("image失败=$message"))
        }
        imageAd?.setAutoShow(false)
    }

    companion object {

        /**
         * Takes the view explicitly. The renderer's close listener hides the image. Ads with
         * renderType 3 also get dislike and template listeners, and a dislike, a cancel or an
         * onADClosed event hides it as well.
         */
        private fun onImageAdLoaded(adView:BusAdView,adData: CAdData<*>){
            if (adView.isClosed) return
            AdRenderRegistry.getRenderer(adData.renderType)?.apply {
                setCloseListener{
                    adView.hideImage()
                }
                render(adData,adView.activity,adView.bind.secondAdContainer.container)
            }
            UiUtils.visible(adView.bind.secondLayout)
            LogUtils.d("静态图类型==${adData.adType}")

            Plugin.callSucess("showAdImageCallback")
            if (adData.renderType == 3){
                adData.setDislikeListener(object:e_2{
                    override fun a(position: Int, reason: String) {
                        adView.hideImage()
                    }

                    override fun onCancel() {
                        adView.hideImage()
                    }

                })
                adData.setTemplateEventListener(object:k{
                    override fun onAdFail(message: String?) {
                    }

                    override fun onAdShow() {
                        LogUtils.d("事件触发==${"onAdShow"}")
                    }

                    override fun onAdClick() {
                    }

                    override fun onADClosed() {
                        LogUtils.d("事件触发==${"onADClosed"}")
                        adView.hideImage()
                    }

                    override fun a() {
                    }

                    override fun onRenderFail() {
                    }

                })
            }

        }
    }

}
