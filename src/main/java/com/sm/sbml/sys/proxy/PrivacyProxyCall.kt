package com.sm.sbml.sys.proxy

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import android.telephony.TelephonyManager

/** The app's single door to privacy-sensitive system reads (device ids); each call passes through to the system. */
class PrivacyProxyCall {
    object Proxy {
        /**
         * The lint suppressions only silence the checks; without the phone permission the system
         * throws SecurityException.
         */
        @SuppressLint("MissingPermission", "HardwareIds")
        @JvmStatic
        fun getImei(manager: TelephonyManager): String? = manager.imei

        @Suppress("DEPRECATION")
        @SuppressLint("MissingPermission", "HardwareIds")
        @JvmStatic
        fun getDeviceId(manager: TelephonyManager): String? = manager.deviceId

        /**
         * Returns null when the setting is absent.
         */
        @JvmStatic
        fun getString(resolver: ContentResolver, name: String): String? = Settings.Secure.getString(resolver, name)
    }
}
