package com.android.base.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/** Device identifiers, read once READ_PHONE_STATE has been granted. */
object DeviceInfo {

    var imei: String? = null
        private set

    @SuppressLint("MissingPermission", "HardwareIds")
    fun init(context: Context, granted: Boolean?) {
        // Null and false both mean not granted; imei then keeps its previous value.
        if (granted != true) return
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        imei = try {
            // getImei exists from API 26; older releases only have getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else @Suppress("DEPRECATION") tm.deviceId
        } catch (e: SecurityException) {
            // From Android 10 only privileged apps may read the IMEI.
            null
        }
    }
}
