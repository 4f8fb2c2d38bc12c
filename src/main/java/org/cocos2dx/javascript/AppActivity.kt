/*
 * Hosts the Cocos2d-x game surface under a navigation-host overlay and serves the game bridge's
 * requests for ads, pages, calendar reminders, support, logout and re-login. Startup shows splash
 * or clip-login in the nav host. Each emission of the view model's firstPageFlow then either keeps
 * the guide pages visible or hides the overlay and starts binding, user requests, permissions and
 * receivers. Network calls share one CompositeDisposable and delayed work goes through mHandler,
 * and onDestroy tears both down. Events arrive from EventBus, EventReporter tags and activity
 * results, and outcomes are sent back to the JS side through Plugin.
 */
package org.cocos2dx.javascript

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.android.base.device.DeviceInfo
import com.android.base.helper.StringUtil
import com.android.base.net.exception.ApiException
import com.android.base.permission.PermissionHelper
import com.android.base.util.DateHelper
import com.android.base.util.LogUtil
import com.android.base.util.ThreadUtil
import com.android.base.util.ToastUtil
import com.android.base.util.ViewUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sm.sbml.bus.application.App
import com.sm.sbml.bus.net.remote.model.VmConf
import com.sm.sbml.bus.net.remote.model.VmIdCardCheck
import com.sm.sbml.bus.net.remote.model.VmResultBoolean
import com.sm.sbml.bus.net.remote.model.VmUserInfo
import com.sm.sbml.bus.net.remote.model.VmVersion
import com.sm.sbml.bus.ui.drama.DramaActivity
import com.sm.sbml.dialogs.invite.AgreementPopups
import com.sm.sbml.dialogs.invite.PopupBuilder
import com.sm.sbml.dialogs.invite.RealNameAuth
import com.sm.sbml.helper.ChannelChecker
import com.sm.sbml.helper.EventBusHelper
import com.sm.sbml.helper.ParamsBuilder
import com.sm.sbml.helper.PermissionRequester
import com.sm.sbml.core.helper.common.ReminderHelper
import com.sm.sbml.analytics.EventTracker
import com.sm.sbml.activity.ActivityDispatcher
import com.sm.sbml.config.ConfigManager
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.api.user.IncomeRepository
import com.sm.sbml.api.user.UserApi
import com.sm.sbml.core.report.StatReporter
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.storage.UserData
import com.sm.sbml.databinding.ActivityMainBinding
import com.sm.sbml.sys.channel.EventReporter
import com.sm.sbml.sys.component.broadcast.AppInstallReceiver
import com.sm.sbml.sys.noreplace.NoReplaceNavHostFragment
import com.sm.sbml.sys.proxy.PermissionProxy
import com.sm.sbml.sys.utils.ActivityStack
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.cocos2dx.javascript.bridge.Plugin
import org.cocos2dx.javascript.bridge.PluginActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppActivity : PluginActivity() {

    /**
     * super is not called, so nothing is written into the bundle by the base classes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Set by requestPermission when the app was in the background; onResume then retries the
     * request and clears it.
     */
    private var shouldApply: Boolean = false
    private var disposable: CompositeDisposable? = null
    /**
     * Gate for hideLoadBg so the upgrade check is scheduled once per loading screen; showLoadBg
     * re-arms it.
     */
    private var isRefresh = true
    private var idCardDialog: RealNameAuth? = null
    private var realNameHintDialog: PopupBuilder? = null
    private var receiverApps: AppInstallReceiver? = null
    /**
     * Stops reLogin from stacking popups; it is cleared only when the user confirms the popup.
     */
    private var hasShowLogoutOverlay: Boolean = false

    /**
     * Kept in a field so the request-code 3001 branch of onActivityResult can add the reminder
     * after returning from the system permission screen.
     */
    private var eventCalendar: EventCalendar? = null

    /**
     * Assumes the first fragment of the activity is the NoReplaceNavHostFragment; an empty list
     * throws NoSuchElementException and another type throws ClassCastException.
     */
    fun getLastNavigation(): Fragment {
        val navHost = supportFragmentManager.fragments.first() as NoReplaceNavHostFragment
        val fragments = navHost.childFragmentManager.fragments
        return fragments.last()
    }

    internal val mainViewModel: AppViewModel by viewModels()
    private var lastBackPressTime: Long = 0
    private var _binding: ActivityMainBinding? = null
    private var kfContext: ActivityDispatcher? = null //客服客户端分配客服号处理的上下文
    /**
     * Reading binding before mainPageView has set _binding throws; once read, the value is cached
     * by lazy. That is why the ad methods test _binding rather than binding.
     */
    internal val binding: ActivityMainBinding by lazy { _binding!! }

    /**
     * Inflated without a parent; the base class receives the root and attaches it.
     */
    override fun mainPageView(): View {
        _binding = ActivityMainBinding.inflate(LayoutInflater.from(this), null, false
        )
        return binding.root
    }

    override fun setMainFrameLayout(): FrameLayout {
        return binding.flGame
    }

    override fun onCreateView(): Cocos2dxGLSurfaceView {
        val glSurfaceView = Cocos2dxGLSurfaceView(this)
        // RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8)
        glSurfaceView.setBackgroundResource(com.sm.sbml.R.color.white)

        return glSurfaceView
    }


    /**
     * The game may resume only while the nav-host overlay is hidden, which manageFirstPage does
     * once guide pages are not needed.
     */
    override fun canResume(): Boolean {
        return binding.flNavHost.visibility == View.GONE
    }

    /**
     * Runs the permission request that autoPermission would otherwise delay, but only when delayed
     * requesting is enabled and the channel check is not off.
     */
    override fun afterUserGuide() {
        if (!ChannelChecker.isCheckStateOff() && PermissionRequester.instance.isDelayApplyPermission) {
            requestPermission()
        }
    }

    override fun userInfo() {
    }

    override fun hideAdImage() {
        LogUtil.d(TAG, "关闭静态图")
        // Returns quietly when the view is not inflated yet, so a bridge call that comes early
        // does nothing.
        if (this._binding == null) return

        binding.adLayout.hideImage()
    }

    override fun showAdImage(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        posName: String
    ) {
        binding.adLayout.showImage(left, top, right, bottom, posName)
    }

    override fun hideBanner() {
        if (this._binding == null) return

        binding.adLayout.hideBanner()
    }

    override fun showBanner(posName: String) {
        if (this._binding == null) return
        binding.adLayout.showBanner(posName)
    }

    /**
     * Unknown route strings fall through and nothing happens.
     */
    override fun goPage(type: String) {
        when (type) {
            "ne://open_drama" -> {
                DramaActivity.start(this)
            }
            "ne://invite_income" -> {
                this.mainViewModel.goInvite()
            }
            "ne://write_off" -> {
                this.mainViewModel.goZhuXiao()
            }
            "ne://clip_video" -> {
                this.mainViewModel.goClipVideo()
            }

            "ne://login_page" -> {
                this.mainViewModel.startSplash()
            }
        }
    }

    override fun addEventCalendar(json: String) {
        try {
            val gson = Gson()
            // A JSON syntax error only prints the trace and the JS side gets no answer; Gson
            // returns null for empty input, which the null check below handles.
            eventCalendar = gson.fromJson(
                json,
                EventCalendar::class.java
            )
            if (eventCalendar != null) {
                // If permission is refused, the JS side is told the calendar cannot be used and a
                // toast is shown.
                PermissionRequester.instance.requestCalendarPermission(this) { isEnableCalendar ->
                    if (isEnableCalendar) {
                        startCalendar(eventCalendar!!)
                    } else {
                        Plugin.canUseCanlendar(false)
                        ToastUtil.show("权限开启失败")
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * kfContext is created in initView, so calls that arrive before it do nothing.
     */
    override fun goKefu() {
        if (kfContext != null) {
            kfContext?.dispatch(this)
        }
    }

    override fun logout() {
        App.logout()
        finish()
    }

    override fun hideBackground() {
        LogUtil.d(TAG, "隐藏背景")
        hideLoadBg()
        com.meltezo.adsdkgroup.j.b.e()
    }

    /**
     * The flag is set right after the popup is shown, so repeated 401 or other-device events while
     * it is open are ignored.
     */
    override fun reLogin() {
        if (hasShowLogoutOverlay)
            return
        AgreementPopups.showReLogin(this) {

            logout()
            // Runs after logout(), which has already called finish().
            hasShowLogoutOverlay = false
            EventTracker.trackClick("设备限制", "重新登录")
        }
        EventTracker.trackUserEvent(401)
        hasShowLogoutOverlay = true

    }

    override fun onResume() {
        super.onResume()
        if (!ChannelChecker.needsSpecialHandling())
            com.meltezo.adsdkgroup.a.x().G()

        // Picks up a permission request that was deferred while the app was in the background.
        if (shouldApply)
            requestPermission()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(true).fullScreen(true).navigationBarAlpha(0.2f)
            .statusBarDarkFont(false).init()

        binding.adLayout.attach(this);

        if (ChannelChecker.isRestrictedRom()) {
            binding.flNavHost.setBackgroundColor(Color.WHITE)
        } else
            binding.flNavHost.setBackgroundColor(Color.TRANSPARENT);

        startSplash()

        // Collection starts only once the lifecycle reaches STARTED, and the coroutine suspends
        // while the lifecycle is below that state.
        lifecycleScope.launchWhenStarted {
            manageFlow()
        }

        kfContext = ActivityDispatcher()

        // 将当前的ACTIVITY添加到堆栈，用于退出APP
        ActivityStack.instance.addActivity(this)
        EventBusHelper.instance.registerSubscriber(this)

        // Passed to every RequestObserver below, so onDestroy can dispose all in-flight requests
        // at once.
        disposable = CompositeDisposable()

        recieveTag()


        LogUtil.d(TAG, "参数=" + UserData.toString())
    }

    /**
     * supervisorScope keeps a failing child from cancelling its siblings and suspends until the
     * collector ends; each emission re-runs manageFirstPage, and the emitted value is not used.
     */
    private suspend fun manageFlow() {
        supervisorScope {
            this.launch {
                mainViewModel.firstPageFlow.collect {
                    manageFirstPage()
                }
            }
        }
    }

    internal fun manageFirstPage() {
        // Guide pages stay in the overlay only outside clip mode; otherwise the overlay is hidden,
        // which also makes canResume true.
        if (ConfigManager.getInstance().getConfig().isGuideRequired() && !mainViewModel.isClip()) {
            ViewUtil.gone(binding.loadingLayout.ivLoadBg)
            ViewUtil.visible(binding.flNavHost)
        } else {
            binding.flNavHost.setBackgroundColor(Color.TRANSPARENT)
            startBind()
            ViewUtil.gone(binding.flNavHost)
            initData()
        }
    }

    /**
     * In clip mode none of this runs. User requests are started only when an access key is already
     * stored; otherwise they wait for the LOGIN_SUCCESS event.
     */
    private fun initData() {
        if (!mainViewModel.isClip()) {
            tryUploadPkgs()
            if (StringUtil.isNotEmpty(UserData.accessKey)) {
                initUserData()
            }
            autoPermission()
            registerReceivers()
        }
    }

    /**
     * Also called from onEventArrive on LOGIN_SUCCESS, so a login after startup triggers these
     * requests again.
     */
    private fun initUserData() {
        requestUserInfo()
        requestConfig()
        uploadLbsAndRequestUserInfo()
        StatReporter.report("login", 1)
    }

    /**
     * The nav host is made visible first, so the splash or clip-login pages cover the game
     * surface.
     */
    private fun startSplash() {
        ViewUtil.visible(binding.flNavHost)

        if (mainViewModel.isClip())
            mainViewModel.startClipLogin()
        else
            mainViewModel.startSplash()
    }

    private fun requestConfig() {
        IncomeRepository.getInstance().fetchConf().subscribe(object : RequestObserver<VmConf?>(disposable) {
            override fun onSuccess(data: VmConf?) {
            }

            override fun onFailure(e: ApiException?) {
            }
        })
    }

    private fun requestUserInfo() {
        UserApi.getInstance().fetchUserInfo().subscribe(object : RequestObserver<VmUserInfo?>(disposable) {
            override fun onSuccess(data: VmUserInfo?) {
            }

            override fun onFailure(e: ApiException?) {
            }
        })
    }

    /**
     * Scheduled 3 s after the loading background is hidden. The ID-card check is started at once
     * and does not wait for the version response.
     */
    private fun requestUpgrade() {
        UserApi.getInstance().fetchVersion().subscribe(object : RequestObserver<VmVersion?>(disposable) {
            override fun onSuccess(vmVersion: VmVersion?) {
                vmVersion?.showUpgrade(this@AppActivity)
            }

            override fun onFailure(e: ApiException?) {
            }
        })
        showIDCard()
    }

    private fun showIDCard() {
        UserApi.getInstance().checkIdCard().subscribe(object : RequestObserver<VmIdCardCheck?>(disposable) {
            override fun onSuccess(check: VmIdCardCheck?) {
                // A null response counts as not certified. The certified toast is shown only once,
                // because the flag is stored in LocalSpData.
                if (check?.isCertified ?: false) {
                    // 已实名过的只提示一次
                    if (!LocalSpData.hasShownCertifiedToast) {
                        ToastUtil.show("已在防沉迷系统实名过，可直接进入游戏")
                        LocalSpData.hasShownCertifiedToast = true
                    }
                    return
                }
                val needCertify = check?.isNeedCertify ?: false
                val isForce = check?.isForce ?: false
                // Example: isNeedCertify true, isForce false and AppInfo.isRealNameRequired false
                // shows nothing; setting either isForce or isRealNameRequired to true opens a
                // dialog.
                if (needCertify && (isForce || AppInfo.isRealNameRequired)) {
                    // Also returns when isShowing() yields null, because null is not false.
                    if (idCardDialog != null && idCardDialog?.isShowing() != false) return
                    if (BusConfig.isRealNameHintEnabled()) {
                        if (realNameHintDialog != null && realNameHintDialog?.isShowing() != false) return
                        val hintDialog = PopupBuilder.with(this@AppActivity)
                        // With hints enabled, the ID-card dialog opens only from the hint popup's
                        // callback, so idCardDialog stays null until the user continues.
                        hintDialog.show {
                            val dialog = RealNameAuth.with(this@AppActivity)
                            dialog.show()
                            idCardDialog = dialog
                        }
                        realNameHintDialog = hintDialog
                    } else {
                        val dialog = RealNameAuth.with(this@AppActivity)
                        dialog.show()
                        idCardDialog = dialog
                    }
                }
            }

            override fun onFailure(e: ApiException?) {
            }
        })
    }

    private fun startCalendar(eventCalendar: EventCalendar) {
        // When the calendar holds event 10057, 10058 is removed and the reminder is added once
        // 10057 is removed. Otherwise the reminder is added directly. In both cases the JS side
        // is told the calendar is usable.
        if (ReminderHelper.containsEvent(10057)) {
            ReminderHelper.removeEvent(10058)
            ReminderHelper.removeEventWithCallback(10057) {
                ReminderHelper.addReminder(eventCalendar)
            }
        } else {
            ReminderHelper.addReminder(eventCalendar)
        }
        Plugin.canUseCanlendar(true)
    }

    /**
     * Locks on the activity, so two callers cannot both pass the day check before it is written.
     */
    @Synchronized
    private fun tryUploadPkgs() {
        if (!StringUtil.isEmpty(UserData.accessKey) && !ChannelChecker.needsSpecialHandling()) {
            // 同一天只上传一次
            val today = DateHelper.getInstance().today()
            if (today != LocalSpData.pkgsUploadDay) {
                LocalSpData.pkgsUploadDay = today
                ThreadUtil.runAsync {
                }
            }
        }
    }

    /**
     * The day is recorded before the upload, so a failed upload, or a latitude of exactly 0.0,
     * still uses up that day's attempt.
     */
    private fun uploadLbsAndRequestUserInfo() {
        val today = DateHelper.getInstance().today()
        if (StringUtil.isNotEmpty(UserData.accessKey)) {
            if (today != LocalSpData.lbsUploadDay) {
                LocalSpData.lbsUploadDay = today
                if (AppInfo.latitude != 0.0) {
                    UserApi.getInstance().uploadLocation(AppInfo.latitude, AppInfo.longitude)
                        .subscribe(object : RequestObserver<VmResultBoolean?>(disposable) {
                            override fun onSuccess(data: VmResultBoolean?) {
                            }

                            override fun onFailure(e: ApiException?) {
                            }
                        })
                }
            }
        }
    }

    /**
     * 延迟30秒后申请权限
     */
    private fun autoPermission() {
        LogUtil.d(TAG, "本地数据=" + LocalSpData.toString())
        val requester = PermissionRequester.instance
        LogUtil.d(TAG, "是否延迟申请权限=" + requester.isDelayApplyPermission)
        if (!ChannelChecker.isCheckStateOff() && !UserData.isNewUser && requester.isDelayApplyPermission) {
            // Posted on mHandler, so onDestroy cancels it.
            mHandler?.postDelayed({
                requestPermission()
            }, 30000L)
        }
    }

    /**
     * Permission dialogs are raised only in the foreground; from the background the request is
     * deferred to onResume through shouldApply.
     */
    private fun requestPermission() {
        if (!App.instance.isInBackground) {
            shouldApply = false
            val requester = PermissionRequester.instance
            requester.request(this, requester.sensitivePermissions) { granted ->
                LocalSpData.needRequestPermission = false
                // Device info is read between PermissionProxy.begin and end, and AppInfo.imei
                // copies whatever DeviceInfo.init produced with or without the grant.
                PermissionProxy.begin()
                DeviceInfo.init(App.context, granted)
                AppInfo.imei = DeviceInfo.imei
                PermissionProxy.end()
            }
        } else {
            // 在onResume中再申请
            shouldApply = true
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread; it carries
     * the 30 s permission post and the 3 s upgrade post.
     */
    private var mHandler: Handler? = Handler()

    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            // Cancels the pending permission and upgrade posts; after it is set to null, later
            // postDelayed calls through ?. are skipped.
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
        }
        disposable?.dispose()
        // Exceptions from these teardown steps are printed and not rethrown, so destruction
        // continues.
        try {
            // 将当前的ACTIVITY从堆栈移除
            ActivityStack.instance.removeActivity(this)
            EventBusHelper.instance.unregisterSubscriber(this)
            App.release()
            unregisterReceivers()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * EventBus delivers String events on the main thread; codes other than the two below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventArrive(code: String) {
        if (code == "OTHER_DEVICE_LOGIN") {
            reLogin()
        } else if (code == "LOGIN_SUCCESS") {
            try {
                if (StringUtil.isNotEmpty(UserData.accessKey)) {
                    // A null ParamsBuilder instance throws here; the catch prints it and
                    // initUserData still runs.
                    val params = ParamsBuilder.instance!!
                    params.put("accessKey", UserData.accessKey)
                    val json = JSON.toJSONString(params.params)
                    Plugin.callJsFunction(BridgeContent.WECHARTLOGINCALLBACK, json)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initUserData()
        }
    }

    /**
     * The null check makes registration happen only once per activity.
     */
    private fun registerReceivers() {
        if (receiverApps == null) {
            receiverApps = AppInstallReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            // Package broadcasts carry package: URIs, so the filter needs this scheme to match
            // them.
            intentFilter.addDataScheme("package")
            registerReceiver(receiverApps, intentFilter)
        }
    }

    /**
     * The catch absorbs the exception Android raises when unregistering a receiver it does not
     * hold.
     */
    private fun unregisterReceivers() {
        try {
            if (receiverApps != null)
                unregisterReceiver(receiverApps)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK and CANCELED reach the share callback; any other result code leaves the JS side
        // without an answer.
        if (requestCode == 101) {
            LogUtil.d("分享返回==" + resultCode)
            when (resultCode) {
                Activity.RESULT_OK ->
                    Plugin.callSucess(BridgeContent.SHAREWECHARTCALLBACK)
                Activity.RESULT_CANCELED ->
                    Plugin.callError(BridgeContent.SHAREWECHARTCALLBACK)
            }
        }
        // Request codes 3000 and 3001 are handled separately from 101.
        when (requestCode) {
            3000 -> {//申请权限跳转系统界面返回
                EventReporter.sendEvent("EVENT_PERMISSION_BACK")
            }
            // Both read and write calendar permission are required, and a reminder is added only
            // if addEventCalendar stored one earlier.
            3001 -> {
                val permissionHelper = PermissionHelper(this)
                val canWriteCalendar = permissionHelper.isGranted(Manifest.permission.WRITE_CALENDAR)
                val canReadCalendar = permissionHelper.isGranted(Manifest.permission.READ_CALENDAR)
                if (canWriteCalendar && canReadCalendar && eventCalendar != null) {
                    startCalendar(eventCalendar!!)
                } else {
                    Plugin.canUseCanlendar(false)
                }
            }
        }
    }

    private fun hideLoadBg() {
        // A second hide before showLoadBg re-arms the gate does nothing, so the upgrade check is
        // not scheduled twice.
        if (!isRefresh) return
        isRefresh = false
        ViewUtil.gone(binding.loadingLayout.ivLoadBg)
        if (!mainViewModel.isClip()) {
            // Clip mode skips the upgrade and ID-card checks entirely.
            mHandler?.postDelayed({
                requestUpgrade()
            }, 3000L)
        }

    }

    private fun showLoadBg() {
        isRefresh = true
        ViewUtil.visible(binding.loadingLayout.ivLoadBg)
    }

    /**
     * event_401 reuses reLogin's guard against repeat popups, and CLIP_EVENT_RESET shows the
     * loading background again and re-arms hideLoadBg.
     */
    private fun recieveTag() {
        EventReporter.receiveEvent(this, arrayOf("event_401")) { _, _ ->
            reLogin()
        }
        EventReporter.receiveEvent(this, arrayOf("CLIP_EVENT_RESET")) { _, _ ->
            showLoadBg()
        }
    }

    /**
     * Each press stores its time. Example: a press at 5000 ms shows the toast, a press at 5800 ms
     * exits (gap 800 ≤ 1000), and a press at 6200 ms instead would show the toast again (gap
     * 1200).
     */
    fun tryFinish() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastBackPressTime <= 1000L) {
            ActivityStack.exitApp()
        } else {
            ToastUtil.showShort("再按一次返回退出应用")
        }
        lastBackPressTime = currentTimeMillis
    }

    companion object {
        const val TAG = "【AppActivity】 "

        /**
         * Starts the activity with no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AppActivity::class.java))
        }
    }

}
