/*
 * Checks and requests Android runtime permissions (phone state, fine location, external storage,
 * and separately calendar) and reports the outcome through a CallBack<Boolean>. checkPermissions
 * is the main entry point. It reports true at once when all three main permissions are held.
 * Otherwise it may skip the prompt, based on an interval from ConfigManager and a last-check time
 * in LocalSpData, or it hands off to requestPermissions. That method asks for either the fixed
 * trio or the subset chosen by the config's applyPermission, and sends denials to
 * handleDeniedPermissions. A denial either shows a toast and opens this app's settings screen
 * through one shared Handler, or reports the phone grant and stores the time that the skip check
 * reads next.
 */
package com.sm.sbml.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import com.android.base.callback.CallBack
import com.android.base.permission.PermissionManager
import com.android.base.util.LogUtil
import com.android.base.util.TimeManager
import com.android.base.util.ToastUtil
import com.sm.sbml.config.ConfigManager
import com.sm.sbml.storage.LocalSpData
import com.sm.sbml.bus.net.remote.model.VmMj

object PermissionRequester {

    /**
     * Set by setConfig and read back by getConfig and sensitivePermissions; checkPermissions and
     * request use the config passed to them, not this field.
     */
    private var config: VmMj? = null
    /**
     * Created on first use by getHandler and then reused for every delayed settings launch.
     */
    private var handler: Handler? = null

    /**
     * Only persists the flag; isDelayApplyPermission reads it back, and no other code in this
     * object reads it.
     */
    fun setDelayApplyPermission(delaySettings: Boolean) {
        LocalSpData.setDelayApplyPermission(delaySettings)
    }

    fun setConfig(config: VmMj?) {
        this.config = config
    }

    fun getConfig(): VmMj? = config

    fun getHandler(): Handler {
        if (handler == null) {
            // The no-argument Handler constructor binds to the calling thread's Looper, so the
            // thread that first calls getHandler runs every later posted settings launch.
            handler = Handler()
        }
        return handler!!
    }

    @SuppressLint("CheckResult")
    fun requestCalendarPermission(activity: Activity?, call: CallBack<Boolean>) {
        // For a null or destroyed activity the method returns without calling call, so the caller
        // gets no result at all.
        if (activity == null || activity.isDestroyed) return
        val rxPermissions = PermissionManager(activity)
        val hasWriteCalendar = rxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR)
        val hasReadCalendar = rxPermissions.isGranted(Manifest.permission.READ_CALENDAR)
        // Both must be held to skip the prompt; if either is missing, both are requested again.
        if (hasWriteCalendar && hasReadCalendar) {
            call.back(true)
            return
        }
        // The flag is read before it is cleared, so only the very first request sees true; on that
        // first denial false is reported without redirecting to settings.
        val firstApplyCalendar = LocalSpData.getFirstApplyCalendar()
        LocalSpData.setFirstApplyCalendar(false)

        rxPermissions.request(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        ).subscribe { rqSuccess ->
            if (rqSuccess) {
                call.back(true)
            } else if (firstApplyCalendar) {
                call.back(false)
            } else if (rxPermissions.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
                call.back(false)
            } else {
                // call is not invoked on this path; the outcome arrives only as an activity result
                // with request code 3001.
                showMessageThenSettingsForResult(activity, "请在应用设置界面，手动打开日历权限", 3001)
            }
        }
    }

    fun openAppSettings(activity: Activity?, requestCode: Int) {
        if (activity == null) return
        // This action is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the "package"
        // URI points it at this app's own details screen.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivityForResult(intent, requestCode)
    }

    fun showMessageThenSettings(activity: Activity?, message: String?) {
        ToastUtil.show(message)
        // Uses the fixed request code 3000; the 1000 ms delay lets the toast appear before the
        // settings screen covers it.
        getHandler().postDelayed({ openAppSettings(activity, 3000) }, 1000)
    }

    fun showMessageThenSettingsForResult(activity: Activity?, message: String?, requestCode: Int) {
        ToastUtil.show(message)
        getHandler().postDelayed({ openAppSettings(activity, requestCode) }, 1000)
    }

    @SuppressLint("CheckResult")
    fun checkPermissions(activity: Activity?, config: VmMj?, callback: CallBack<Boolean>) {
        // A null config, or one with a null permNew, falls back to a default PermNew; this runs
        // before the activity check.
        val permNew: VmMj.PermNew = config?.permNew ?: VmMj.PermNew()
        if (activity == null || activity.isDestroyed) return

        // true when not every permission group is configured as required
        val notAllRequired = !(permNew.isLocation() && permNew.isPhone() && permNew.isStorage())

        val currentTime = TimeManager.getInstance().getCurrentTime()
        val rxPermissions = PermissionManager(activity)
        val hasPhone = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
        val hasFineLocation = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val hasWriteExternal = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Only these three permissions count here; calendar permissions play no part in this
        // check.
        if (hasPhone && hasFineLocation && hasWriteExternal) {
            // All permissions already granted
            callback.back(true)
            return
        }

        // Check if we should delay/skip permission request based on config time
        val interval = ConfigManager.getInstance().getConfig().getPermissionInterval()
        // Skipping is possible only when some group is not required and the interval is positive.
        // Example: interval 3600, stored check time 1000, current time 3000 gives elapsed 2000,
        // which is not above 3600, so only the phone grant is reported.
        if (notAllRequired && interval > 0) {
            // Elapsed seconds since the last recorded check; more than the interval makes a new
            // request. Otherwise, including a stored time ahead of the current time, the request
            // is skipped and only the phone permission is reported.
            val elapsed: Int = (currentTime - LocalSpData.getCheckPermission())
            if (elapsed > interval) {
                requestPermissions(activity, callback, rxPermissions, config)
            } else {
                // Otherwise just return result based on phone permission
                val phoneGranted = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
                callback.back(phoneGranted)
            }
            return
        }

        // Default case: request permissions
        requestPermissions(activity, callback, rxPermissions, config)
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions(activity: Activity, callback: CallBack<Boolean>, rxPermissions: PermissionManager, config: VmMj?) {
        LogUtil.log("申请权限==$config")
        // The default here has all three flags false, so if config is null,
        // handleDeniedPermissions matches none of its settings branches and only reports the phone
        // grant and stores the time.
        val appPermission: VmMj.PermNew = config?.permNew ?: VmMj.PermNew(false, false, false)
        var isGoOcpc = false
        if (config != null) {
            isGoOcpc = config.goOcpcConfig
        }
        // Without goOcpcConfig, or with a null config, the fixed trio is requested and
        // applyPermission is ignored.
        if (!isGoOcpc) {
            rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { result ->
                if (result) {
                    // The value sent is the current READ_PHONE_STATE grant, not the request's own
                    // result.
                    callback.back(rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE))
                } else {
                    handleDeniedPermissions(activity, callback, appPermission, rxPermissions)
                }
            }
            return
        }

        // config is non-null on this path; the fallback covers only a null applyPermission.
        val applyPerm: VmMj.ApplyPermission = config?.applyPermission ?: VmMj.ApplyPermission()

        val resultCallback = PermissionCallback(callback, rxPermissions, activity, appPermission)
        val hasPhone = applyPerm.isPhone()
        val hasLocation = applyPerm.isLocation()
        val hasStorage = applyPerm.isStorage()

        // Cases run from the largest combination down and the first match wins. Example: phone
        // false, location true, storage true fails the first three cases and requests location and
        // storage.
        when {
            hasPhone && hasLocation && hasStorage -> {
                rxPermissions.request(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { resultCallback.invoke(it) }
            }
            hasPhone && hasLocation -> {
                rxPermissions.request(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).subscribe { resultCallback.invoke(it) }
            }
            hasPhone && hasStorage -> {
                rxPermissions.request(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { resultCallback.invoke(it) }
            }
            hasLocation && hasStorage -> {
                rxPermissions.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { resultCallback.invoke(it) }
            }
            hasPhone -> {
                rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe { resultCallback.invoke(it) }
            }
            hasLocation -> {
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { resultCallback.invoke(it) }
            }
            hasStorage -> {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { resultCallback.invoke(it) }
            }
            else -> {
                // With no group selected, nothing is requested, and no check time is stored
                // either.
                callback.back(false)
            }
        }
    }

    /**
     * Handles the result for every branch of the goOcpc path, with the same logic as the lambda in
     * the non-goOcpc path.
     */
    private class PermissionCallback(
        private val callback: CallBack<Boolean>,
        private val rxPermissions: PermissionManager,
        private val activity: Activity,
        private val appPermission: VmMj.PermNew
    ) : (Boolean) -> Unit {

        override fun invoke(result: Boolean) {
            LogUtil.log("申请权限结果排列组合==$result")
            if (result) {
                callback.back(rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE))
            } else {
                PermissionRequester.handleDeniedPermissions(activity, callback, appPermission, rxPermissions)
            }
        }
    }

    /**
     * Builds the message from a label for each group that is required by permNew but not granted,
     * in the order phone, storage, location. Example: phone and location both required and missing
     * adds both labels.
     */
    private fun handleDeniedPermissions(activity: Activity, callback: CallBack<Boolean>, permNew: VmMj.PermNew, rxPermissions: PermissionManager) {
        val sb = StringBuilder()
        sb.append("点击权限并打开")
        when {
            permNew.isPhone() && !rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE) -> {
                sb.append(" \"电话\" ")
            }
        }
        when {
            permNew.isStorage() && !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                sb.append(" \"存储\" ")
            }
        }
        when {
            permNew.isLocation() && !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                sb.append(" \"位置\" ")
            }
        }
        sb.append("权限")

        // All three branches make the same call, so together they mean "some required group is
        // still missing". On this path callback is never invoked.
        if (permNew.isPhone() && !rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            showMessageThenSettings(activity, sb.toString())
        } else if (permNew.isLocation() && !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showMessageThenSettings(activity, sb.toString())
        } else if (permNew.isStorage() && !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showMessageThenSettings(activity, sb.toString())
        } else {
            // Reached only when every required group is granted or none is required; the callback
            // then gets the phone grant alone.
            val hasPhone = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
            callback.back(hasPhone)

            val currentTime = TimeManager.getInstance().getCurrentTime()
            // This is the time checkPermissions subtracts to get elapsed. It is written only here,
            // so a denial that ends in a settings redirect leaves the stored time unchanged.
            LocalSpData.setCheckPermission(currentTime)
        }
    }

    /**
     * Reads the flag persisted by setDelayApplyPermission.
     */
    val isDelayApplyPermission: Boolean
        get() = LocalSpData.getDelayApplyPermission()

    /** The forms AppActivity calls: the requester, the server's permission config, and the request by that config. */
    val instance: PermissionRequester get() = this

    /**
     * Returns the same field as getConfig.
     */
    val sensitivePermissions: VmMj? get() = config

    /**
     * Forwards to checkPermissions with the given config; the stored config field is not
     * consulted.
     */
    fun request(activity: Activity?, config: VmMj?, callback: CallBack<Boolean>) = checkPermissions(activity, config, callback)
}
