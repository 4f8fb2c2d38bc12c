/*
 * Runs the invite page. It shows the user's invite code, friend earnings and inviter panel from an
 * income fetch, plus a rotating ticker of other users' invite rewards from a carousel fetch.
 * initView shows loading, sets up views, starts the ticker, attaches listeners and fetches income,
 * and onPageShown fetches income again. The ticker loop runs like this: showFriend slides an entry
 * in, the handler waits three seconds, then timerShowFriend slides it out and shows the next
 * queued entry, or refetches once the queue is empty. onDestroyView clears the queue, cancels the
 * slide-out and drops pending callbacks so the loop ends with the view.
 */
package com.sm.sbml.bus.ui.invite

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.android.base.common.CollectionUtils
import com.android.base.net.exception.ApiException
import com.android.base.util.ClipboardUtils
import com.android.base.util.LogUtil
import com.android.base.util.SpanBuilder
import com.android.base.util.ToastUtils
import com.android.base.util.ViewUtils
import com.sm.sbml.R
import com.sm.sbml.bus.net.remote.model.VmCarousel
import com.sm.sbml.bus.net.remote.model.VmIncome
import com.sm.sbml.bus.ui.base.BasePageFragment
import com.sm.sbml.dialogs.invite.AgreementPopups
import com.sm.sbml.helper.ImageLoader
import com.sm.sbml.helper.ShareDialog
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.api.user.FriendRepository
import com.sm.sbml.api.user.IncomeRepository
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import com.sm.sbml.databinding.HomeIncomeBinding
import com.sm.sbml.sys.utils.ViewAnimUtils
import com.sm.sbml.ui.util.ClickDebouncer.setDebouncedClickListener
import com.sm.sbml.ui.util.NavHelper
import org.cocos2dx.javascript.AppViewModel
import org.cocos2dx.javascript.BridgeContent
import org.cocos2dx.javascript.bridge.Plugin

class InviteFragment : BasePageFragment<HomeIncomeBinding>() {

    /**
     * Scoped to the activity's ViewModelStore, so this instance is shared with other fragments of
     * the same activity; goBack uses it to return to the home screen.
     */
    private val viewModel: AppViewModel by createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },
        ActivityFactoryProvider(this)
    )

    /**
     * Ticker queue: loadFriendList appends to it, each step takes index 0, and onDestroyView
     * empties it.
     */
    private val friendList = mutableListOf<VmCarousel>()
    /**
     * Held so onDestroyView can cancel a running slide-out whose end listener would otherwise pull
     * the next entry.
     */
    private var slideOutAnimator: Animator? = null

    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment and carries
     * the three-second ticker delay.
     */
    private val handler = Handler()


    /**
     * Does nothing unless the nav controller is at the invite destination; otherwise it pops back
     * and tells the view model to go home with false.
     */
    private fun goBack() {
        NavHelper.getControllerIfAtDestination(this, getNavDestinationId())?.apply {
            navigateUp()
            viewModel.goHome(false)
        }
    }

    /**
     * Leaves the invite page before opening the Cocos withdraw page, then logs the click.
     */
    private fun goWithdraw() {
        goBack()
        Plugin.openCoCosPage(BridgeContent.ResultCallBack.OPEN_INVITE_WITHDRAW)
        EventTracker.trackClick("邀请", "立即提现")
    }

    private fun setListener() {
        binding.textView7.setDebouncedClickListener {
            doShareFriend()
        }

        binding.textView12.setDebouncedClickListener {
            ClipboardUtils.copy(UserData.getUserId())
            ToastUtils.show("已复制邀请码")
        }

        binding.textView1.setDebouncedClickListener {
            ClipboardUtils.copy(UserData.getUserId())
            ToastUtils.show("已复制邀请码")
        }

        binding.textView13.setDebouncedClickListener {
            AgreementPopups.showAgreement(hostActivity)
        }

        // Uses a 1000 ms debounce and waits until the lifecycle is at least STARTED. It navigates
        // only while the current destination is still invite, so a late or repeated tap never
        // navigates from another screen.
        binding.panel1.setDebouncedClickListener(1000) {
            lifecycleScope.launchWhenStarted {
                val controller = NavHelper.getControllerIfAtDestination(this@InviteFragment, getNavDestinationId())
                if (controller != null && controller.currentDestination?.id == R.id.invite) {
                    val nav = InviteDirections.toInviteList()
                    NavHelper.getControllerIfAtDestination(this@InviteFragment, getNavDestinationId())?.navigate(nav)
                }
            }
        }

        // Same guarded pattern as the panel above, but opens the withdraw screen.
        binding.container.setDebouncedClickListener(1000) {
            lifecycleScope.launchWhenStarted {
                val controller = NavHelper.getControllerIfAtDestination(this@InviteFragment, getNavDestinationId())
                if (controller != null && controller.currentDestination?.id == R.id.invite) {
                    val nav = InviteDirections.toWithdraw()
                    NavHelper.getControllerIfAtDestination(this@InviteFragment, getNavDestinationId())?.navigate(nav)
                }
            }
        }

        binding.imageButton.setDebouncedClickListener {
            goBack()
        }

        binding.textView3.setDebouncedClickListener {
            goWithdraw()
        }
    }

    private fun initView() {
        ViewUtils.prepare(binding.imageButton)
        // The invite code shown is the user ID, the same value the copy listeners put on the
        // clipboard.
        binding.textView12.text = "我的邀请码：${UserData.getUserId()}"
        binding.textView13.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * A null result leaves every view as it was.
     */
    private fun setIncome(income: VmIncome?) {
        income ?: return
        val friend = income.countFriend
        binding.textView11.text = "我的好友：$friend"
        binding.inviteFriendView.setData(income.friendList, income.fixedAmount) {
            doShareFriend()
        }
        binding.textView10.text = "${income.friendGold}元"
        binding.textView8.text = "${income.friendGold}元"
        binding.textView9.text = "${income.countDay?.fakerPrenticeCount}元"

        val master = income.master
        // There are three cases: with an inviter it shows their avatar and stats; without one,
        // when BusConfig.isShow is set, it offers a code-entry link; otherwise the panel is
        // hidden.
        if (master != null) {
            ViewUtils.visible(binding.panel2, binding.avatarImage, binding.textView6, binding.textView2)
            ViewUtils.gone(binding.textView4)
            binding.textView2.text = master.nickName
            ImageLoader.loadFragmentImage(this, master.photoUrl, binding.avatarImage, false)
            val masterCount = income.masterCount
            // Assumes masterCount is present whenever master is; a null here throws
            // NullPointerException.
            val fakerPrenticeCount = masterCount!!.fakerPrenticeCount
            val myContribute = income.myContribute
            val str =
                String.format(getString(R.string.str_invite_master_info), "1", fakerPrenticeCount, myContribute)
            // The count is searched from one past the first "1" in the text, so a count of "1" is
            // not matched at the literal "1" passed as the first format argument. The contribution
            // uses lastIndexOf, so its last occurrence is the one coloured.
            binding.textView6.text =
                SpanBuilder.from(str)
                    .foregroundColor(Color.parseColor("#FF0000"), str.indexOf(fakerPrenticeCount!!, str.indexOf("1") + 1), str.indexOf(fakerPrenticeCount, str.indexOf("1") + 1) + fakerPrenticeCount.length)
                    .foregroundColor(Color.parseColor("#FF0000"), str.lastIndexOf(myContribute!!), str.lastIndexOf(myContribute) + myContribute.length)
                    .build()
        } else if (BusConfig.isShow) {
            binding.textView4.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            ViewUtils.visible(binding.panel2, binding.textView4)
            ViewUtils.invisible(binding.avatarImage, binding.textView6, binding.textView2)
            // After a code is entered, the callback re-fetches income so the panel can switch to
            // the inviter branch.
            binding.textView4.setDebouncedClickListener {
                EventTracker.trackClick("邀请", "填写邀请码")
                AgreementPopups.showInviteCodeInput(hostActivity) {
                    doSearchIncome()
                }
            }
        } else {
            ViewUtils.gone(binding.panel2)
        }
        // Runs after every income update, so each refresh can show the reward dialog again while
        // the stored amount stays positive.
        showPendingReward()
    }


    private fun showFriend(carousel: VmCarousel?) {
        if (carousel == null) return
        val name = carousel.displayNickName
        val num = carousel.friendNum
        val money = carousel.money
        binding.textView5.text = "“$name”邀请了${num}个好友，获得奖励${money}元"
        ViewAnimUtils.playSlideIn(binding.textView5)
        // After 3000 ms the current line slides out and the next entry follows.
        handler.postDelayed({
            timerShowFriend()
        }, 3 * 1000)
    }

    /**
     * When the queue is empty it refetches instead of stopping, so the ticker keeps cycling as
     * long as fetches return entries.
     */
    private fun timerShowFriend() {
        if (CollectionUtils.isNotEmpty(friendList)) {
            slideOutAnimator = ViewAnimUtils.playSlideOut(binding.textView5)
            slideOutAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Checked again because the queue can be cleared during the animation, for
                    // example by onDestroyView.
                    if (CollectionUtils.isNotEmpty(friendList)) {
                        showFriend(friendList.removeAt(0))
                    }
                }
            })
        } else {
            loadFriendList()
        }
    }

    private fun doSearchIncome() {
        // Bound to the fragment's disposables; the loading indicator from initView is hidden only
        // on success.
        val observer = object : RequestObserver<VmIncome?>(disposables) {
            override fun onSuccess(income: VmIncome?) {
                binder.hideLoading()
                setIncome(income)
            }
        }
        IncomeRepository.getInstance().fetchIncome().subscribe(observer)
    }

    private fun loadFriendList() {
        val observer = object : RequestObserver<List<VmCarousel>>(disposables) {
            override fun onSuccess(list: List<VmCarousel>) {
                // New entries are appended, and showing the first one starts the showFriend and
                // timerShowFriend cycle.
                friendList.addAll(list)
                if (CollectionUtils.isNotEmpty(friendList)) {
                    showFriend(friendList.removeAt(0))
                }
            }

            // Failures are ignored; with nothing posted, the ticker stays idle.
            override fun onFailure(e: ApiException?) {}
        }
        FriendRepository.getInstance().fetchCarousel().subscribe(observer)
    }

    private fun doShareFriend() {
        ShareDialog.getInstance().show(hostActivity, "wechat")
        EventTracker.trackClick("邀请", "邀请好友")
    }


    private fun showPendingReward() {
        // The stored amount is read locally; only a value above zero shows the dialog, whose
        // action leads to withdraw.
        val rewardMoney = LocalSpData.getInviteAmount()
        if (rewardMoney > 0) {
            AgreementPopups.showPendingRewardDialog(hostActivity, rewardMoney) {
                goWithdraw()
            }
        }
    }

    override fun onPageShown() {
        super.onPageShown()
        // Income is re-fetched each time the page is shown, so figures update after returning from
        // other screens.
        doSearchIncome()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): HomeIncomeBinding {
        return HomeIncomeBinding.inflate(inflater, container, false)
    }

    override val pageName: String get() {
        return "邀请页面"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goBack()
    }

    fun getNavDestinationId(): Int {
        return R.id.invite
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the queue first makes any pending animation end listener find nothing to show.
        friendList.clear()
        this.slideOutAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Loading is shown before anything else and hidden only when the income request succeeds.
        binder.showLoading()
        initView()
        loadFriendList()
        setListener()
        doSearchIncome()
        LogUtil.log(logTag, UserData.hasWxCode().toString())
    }
}
