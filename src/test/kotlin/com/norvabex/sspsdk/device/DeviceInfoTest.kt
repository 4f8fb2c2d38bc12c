/*
 * Checks how DeviceInfo picks each id when the host's QyCustomMade forbids the SDK from reading
 * any id itself. The host's own values are used, the device id falls back to the host's Android
 * id, and sdkId is the hash of that id plus a fixed suffix.
 */
package com.norvabex.sspsdk.device

import com.norvabex.sspsdk.QyCustomMade
import com.norvabex.sspsdk.config.CustomDeviceConfig
import com.norvabex.sspsdk.util.HashUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    @After
    fun reset() {
        // customMade is static, so it is cleared after each test to keep this host out of other
        // tests.
        CustomDeviceConfig.customMade = null
    }

    @Test
    fun theHostsValuesStandInForIdsItForbidsAndTheDeviceIdFallsBackToTheAndroidId() {
        CustomDeviceConfig.customMade = object : QyCustomMade {
            override fun isCanUsePhoneIMEI() = false
            override fun isCanUsePhoneMacAddress() = false
            override fun isCanUsePhoneAndroidId() = false
            override fun isCanUsePhoneWifiSSID() = false
            override fun getDevImei() = ""
            override fun getDevMac() = "AA:BB:CC:00:11:22"
            override fun getDevAndroidId() = "host-aid"
            override fun getWifiSSID() = "host-wifi"
        }
        val info = DeviceInfo.getInstance()
        assertEquals("", info.imei)
        assertEquals("AA:BB:CC:00:11:22", info.macAddress)
        assertEquals("host-aid", info.deviceId)
        assertEquals(HashUtil.hash("host-aidM_ssp_sdk"), info.sdkId)
        assertEquals("", info.wifiSsid) // the SDK switch is off: no SSID at all
    }
}
