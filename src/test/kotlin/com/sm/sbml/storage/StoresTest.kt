/*
 * Checks that UserData and BusConfig write their values through to named MMKV stores, read back by
 * opening the same store id again. The first test fills UserData and checks each key in the
 * userData store. It then clears UserData and checks both the store and the properties. The second
 * test applies a parsed VmConf to BusConfig and checks the BusConfData store. It then applies a
 * partial config to see which stored values it replaces.
 */
package com.sm.sbml.storage

import com.android.base.common.gson
import com.sm.sbml.bus.net.remote.model.VmAdId
import com.sm.sbml.bus.net.remote.model.VmConf
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Test
    fun userIsKeptAndClearedAcrossANewStore() {
        UserData.parseAccessKey("ak_123_x")
        UserData.photoUrl = "http://img/p.png"
        UserData.nickName = "Nick"
        UserData.wxCode = "wx-code"
        UserData.isNewUser = true

        val kept = MMKV.mmkvWithID("userData")
        // parseAccessKey also stores a user id taken from the key: "ak_123_x" gives "123".
        assertEquals("123", kept.decodeString("userId", null))
        assertEquals("ak_123_x", kept.decodeString("accessKey", null))
        assertEquals("http://img/p.png", kept.decodeString("photoUrlUserData", null))
        assertEquals("Nick", kept.decodeString("nickName", null))
        assertTrue(kept.decodeBool("NewUser", false))
        assertEquals("123", UserData.getUserId())

        UserData.clear()
        val cleared = MMKV.mmkvWithID("userData")
        for (key in listOf("userId", "accessKey", "photoUrlUserData", "nickName", "wxCode")) {
            assertNull(key, cleared.decodeString(key, null))
        }
        // With the stored id removed, the numeric id reads back as 0.
        assertEquals(0L, UserData.userIdAsLong)
        // the removed values are not read back from the properties either
        assertEquals("", UserData.photoUrl)
        assertNotEquals("Nick", UserData.nickName)
        assertFalse(UserData.hasWxCode())
    }

    @Test
    fun applyConfigStoresTheServerConfig() {
        // Before any config is applied in this test, hotTime reads -1.
        assertEquals(-1L, BusConfig.hotTime)
        val conf = gson().fromJson(
            """{"hotTime":3,"splashAdTimeOut":4000,"isShow":true,"isTick":true,"realNameHint":true,
               "company":"Acme","kfUrl":"http://kf","scanVideoLimit":20,
               "androidAdIds":{"ttAppId":"tt1","gdtAppId":"gdt1","ksAppId":"ks1"}}""",
            VmConf::class.java
        )
        BusConfig.applyConfig(conf)
        val stored = MMKV.mmkvWithID("BusConfData")
        // hotTime is checked in the store as a Long, so it must be written with the long encoder
        // for this read to find it.
        assertEquals(3L, stored.decodeLong("hotTime", 0L))
        assertEquals(4000L, BusConfig.getSplashAdTimeOut())
        assertTrue(BusConfig.isTick() && BusConfig.isShow && BusConfig.isRealNameHintEnabled())
        assertEquals("Acme", BusConfig.getCompany())
        assertEquals("http://kf", BusConfig.getKfUrl())
        assertEquals(20, stored.decodeInt("scanVideoLimit", 0))
        // The ad ids are stored together as one parcelable under androidAdIds, not as separate
        // keys.
        assertEquals("gdt1", stored.decodeParcelable("androidAdIds", VmAdId::class.java)!!.gdtAppId)

        // a set with an empty app id does not replace the complete one
        BusConfig.applyConfig(gson().fromJson("""{"hotTime":5,"androidAdIds":{"ttAppId":"tt2","gdtAppId":"gdt2"}}""", VmConf::class.java))
        // The second config has no ksAppId, so only hotTime changes: tt2 replaces tt1 neither in
        // memory nor in the store.
        assertEquals(5L, BusConfig.hotTime)
        assertEquals("tt1", BusConfig.androidAdIds.ttAppId)
        assertEquals("tt1", MMKV.mmkvWithID("BusConfData").decodeParcelable("androidAdIds", VmAdId::class.java)!!.ttAppId)
    }
}
