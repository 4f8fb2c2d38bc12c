/*
 * Shows the account-cancellation page. It builds the explanatory text with image spans, and it
 * gates the confirm button on a checkbox. Confirming opens a dialog whose callback sends the
 * cancel-user request; on success it calls App.onInitDone and ActivityStack.finishAll. Two hidden
 * views form a timed sequence: a double tap on the first records a timestamp, and a double tap on
 * the second within 3 seconds navigates with ZhuXiaoDirections.actionZhuXiao. The action bar
 * button and system back both go through navigateBackHome.
 */
package com.sm.sbml.bus.ui.zhuxiao

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import com.android.base.net.exception.ApiException
import com.android.base.util.DensityUtils
import com.android.base.util.SpanUtils
import com.android.base.util.ToastUtils
import com.sm.sbml.R
import com.sm.sbml.bus.application.App
import com.sm.sbml.bus.ui.base.BasePageFragment
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.dialogs.invite.AgreementPopups
import com.sm.sbml.api.user.UserApi
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.databinding.ActivityZhuxiaoBinding
import com.sm.sbml.sys.utils.ActivityStack
import com.sm.sbml.sys.utils.VerticalImageSpan
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.ui.util.NavHelper
import com.sm.sbml.views.other.DoubleTapListener
import org.cocos2dx.javascript.AppViewModel

class ZhuXiaoFragment : BasePageFragment<ActivityZhuxiaoBinding>() {

    /**
     * Emptied by clearFindViewByIdCache when the view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Created lazily on first access; only navigateBackHome reads it, to call goHome(false) after
     * navigating up.
     */
    private val viewModel: AppViewModel by createViewModelLazy(
        AppViewModel::class,
        StoreLambda(this),
        FactoryLambda(this)
    )
    /**
     * Both navigation paths pass this id to NavHelper.getControllerIfAtDestination and do nothing
     * when it returns null.
     */
    val navActionId: Int
        get() = R.id.zhuXiao

    /** 第一个彩蛋视图最近一次触发的时间戳（毫秒） */
    var lastTouchTime: Long = 0L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ActivityZhuxiaoBinding.inflate(inflater, container, false)

    override val pageName get() = "注销页面"

    /**
     * Navigation needs a non-null activity and a second-view double tap less than 3000 ms after
     * the first-view one. Example: first tap at 10000 and second at 12500 gives 2500, so it
     * navigates; a second tap at 13000 gives exactly 3000, so nothing happens. While lastTouchTime
     * is still 0, the difference is the whole clock value, so the second view alone never
     * navigates.
     */
    fun setupEggViews(activity: Activity?, firstView: View, secondView: View) {

        val onSecondDoubleTap = {
            if (System.currentTimeMillis() - lastTouchTime < 3000L &&
                activity != null) {
                // 第一个视图触发后 3 秒内触发第二个视图时才跳转
                NavHelper.getControllerIfAtDestination(this, navActionId)?.run {
                        navigate(ZhuXiaoDirections.actionZhuXiao())
                }
            }
        }

        // The first view only stamps the time and never navigates itself.
        firstView.setOnTouchListener(
            DoubleTapListener {
                lastTouchTime = System.currentTimeMillis()
            }
        )


        secondView.setOnTouchListener(
            DoubleTapListener {
               onSecondDoubleTap()
            }
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        setupEggViews(hostActivity, binding.eggView1, binding.eggView2)


        binding.actionBar.apply {
            setTitle("注销账号")
            // The action bar's button takes the same route as system back.
            setActionListener {
               navigateBackHome()
            }
        }


        // The tokens heihei, haha, wawa and line1 to line3 are placeholders that image spans later
        // cover. They are found with indexOf, so each must appear once and not earlier in the
        // text; a missing token yields -1, and setSpan then throws.
        val fullStr =
            buildString {
                append("您提交的注销申请生效之前，我们团队将进行一下验证保证您的账号，财产安全：")
                append("\n\n")
                append("heihei 账号处于安全状态")
                append("\n")
                append("line1")
                append("\n")
                append("在最近一个月内，您的设备没有进行频繁切换账号等敏感操作，您的账号没有被盗，被封的风险。")
                append("\n\n")
                append("haha 账号停用")
                append("line2")
                append("\n")
                append("在您申请注销账户后，我们团队将于15天内处理您的注销需求，注销完成后您的账户将永久停用，账户对应设备将无法再次注册使用app。")
                append("\n\n")
                append("wawa 数据清空")
                append("line3")
                append("\n")
                append("在注销完成后，您账号内所有相关数据将永久删除清空，无法再找回恢复，请您审慎操作。")

            }

        fullStr.indexOf("账号处于安全状态")
        val index2 = fullStr.indexOf("账号停用")
        val index3 = fullStr.indexOf("数据清空")

        val textColor = Color.parseColor(
            "#575757"
        )

        // Each range runs from the heading's first index for its character length. For example,
        // 账号停用 covers index2 to index2 + 4.
        val spannable = SpanUtils.with(fullStr).
            setTextSize(16, index2, index2 + "账号停用".length).
            setTextSize(16, index3, index3 + "数据清空".length).
               toSpannable()

        // 1. 取出 line1、line2、line3 对应图片的图片

        val drCheckLine = ContextCompat.getDrawable(hostActivity, R.mipmap.check_line)!!
        // A divider 319 dp wide and 1 dp tall; the same drawable and bounds are shared by all
        // three line spans.
        drCheckLine.setBounds(0, 0, DensityUtils.dp2px(319), DensityUtils.dp2px(1))

        // Three separate span objects are needed because calling setSpan again with one span
        // object moves it instead of adding a second copy.
        val checkLine1Span = VerticalImageSpan(drCheckLine)
        val checkLine2Span = VerticalImageSpan(drCheckLine)
        val checkLine3Span = VerticalImageSpan(drCheckLine)

        // Covers the five characters of line1 with the divider image, and likewise line2 and line3
        // below.
        spannable.setSpan(checkLine1Span, fullStr.indexOf("line1"), fullStr.indexOf("line1") + "line1".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(checkLine2Span, fullStr.indexOf("line2"), fullStr.indexOf("line2") + "line2".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(checkLine3Span, fullStr.indexOf("line3"), fullStr.indexOf("line3") + "line3".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 2. 取出 heihei、haha、wawa 对应图片的图片
        val drZhuxiaoShield = ContextCompat.getDrawable(hostActivity, R.mipmap.zhuxiao_shield)!!
        // These bounds are raw pixels, unlike the divider, which is converted with dp2px.
        drZhuxiaoShield.setBounds(0, 0, 24, 24)
        val shieldSpan1 = VerticalImageSpan(drZhuxiaoShield)
        val shieldSpan2 = VerticalImageSpan(drZhuxiaoShield)
        val shieldSpan3 = VerticalImageSpan(drZhuxiaoShield)
        spannable.setSpan(shieldSpan1, fullStr.indexOf("heihei"), fullStr.indexOf("heihei") + "heihei".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(shieldSpan2, fullStr.indexOf("haha"), fullStr.indexOf("haha") + "haha".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(shieldSpan3, fullStr.indexOf("wawa"), fullStr.indexOf("wawa") + "wawa".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


        binding.contentText.text = spannable


        with(ClickDebouncer) {
            // The request is sent only after the checkbox is ticked and the dialog's callback
            // runs.
            binding.confirmButton.setDebouncedClickListener {
                if(binding.checkBox.isChecked) {
                    AgreementPopups.showCancelAccountDialog(
                        hostActivity
                    ) {
                        UserApi.getInstance()
                            .cancelUser()
                            .subscribe(object : RequestObserver<Any>(disposables) {
                                override fun onFailure(throwable: ApiException?) {
                                    super.onFailure(throwable)
                                }

                                // Runs only when the request succeeds; a failure goes to the base
                                // onFailure.
                                override fun onSuccess(response: Any) {
                                    App.onInitDone()
                                    ActivityStack.finishAll()
                                }

                            })



                        // Logged right after subscribing, without waiting for the result.
                        EventTracker.trackClick("我的", "注销")
                    }

                    // Logged on every checked click, even if the dialog is then dismissed.
                    EventTracker.trackClick("我的", "注销账户")



                }else{
                    // Shown when the box is unticked; no dialog opens.
                    ToastUtils.show("请勾选下面选项")
                }
            }
        }

        with(ClickDebouncer) {
            // Tapping the row toggles the box, which also fires the listener below.
            binding.checkLayout.setDebouncedClickListener {
                binding.checkBox.setChecked(!binding.checkBox.isChecked())
            }
        }


        // The button's selected look follows the box; until the first change, it keeps the
        // layout's initial state.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.confirmButton.isSelected = isChecked
        }


    }

    /**
     * Runs the base handling first, then the same back path as the action bar.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBackHome()
    }

    /**
     * Outside this destination it does nothing, so goHome is skipped as well.
     */
    private fun navigateBackHome() {
        NavHelper.getControllerIfAtDestination(this, navActionId)?.run {
            navigateUp()
            viewModel.goHome(false)
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Clears the cache after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
