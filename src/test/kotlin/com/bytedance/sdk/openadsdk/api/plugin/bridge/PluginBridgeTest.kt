/*
 * Pins the answers PluginBridge.call gives for each numeric query code against a plugin installed
 * through Zeus, and for missing parameters, unknown names and unknown codes. named builds a
 * ValueSet whose key 0 holds the plugin name and whose object values are all null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.bridge

import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.pangle.Zeus
import com.bytedance.pangle.plugin.Plugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginBridgeTest {
    /**
     * Both tests use the instance returned by getInstance.
     */
    private val bridge = PluginBridge.getInstance()
    private val any = Any::class.java

    private fun named(name: String?) = object : ValueSet {
        override fun stringValue(key: Int) = if (key == 0) name else null
        override fun <T> objectValue(key: Int, type: Class<T>): T? = null
    }

    @Test
    fun answersPluginQueriesByCode() {
        val q = named("com.demo.plugin")
        // The three integers given to Plugin come back from codes 101 to 103, in order.
        Zeus.installPlugin(Plugin("com.demo.plugin", 3, 4, 5))

        // Each code's answer must match the expected value in the same position.
        assertEquals(listOf(true, true, false, false), listOf(6, 105, 7, 104).map { bridge.call(it, q, any) })
        assertEquals(true, bridge.call(5, q, any))
        assertEquals(true, bridge.call(104, q, any))
        assertEquals(listOf(3, 4, 5), listOf(101, 102, 103).map { bridge.call(it, q, any) })
        // While the plugin is installed, code 8 returns the third integer as a string.
        assertEquals("5", bridge.call(8, q, any))
        // Code 4 returns the plugin's class loader, which here is the loader of the Plugin class
        // itself.
        assertSame(Plugin::class.java.classLoader, bridge.call(4, q, any))

        bridge.call(100, q, any)
        assertEquals(false, bridge.call(6, q, any))
        assertEquals("0.0.0.0", bridge.call(8, q, any))
    }

    @Test
    fun missingParamsOrNameAnswerNothing() {
        // Null params give false for these boolean codes, null for the class-loader code and the
        // fallback string for code 8.
        assertEquals(false, bridge.call(5, null, any))
        assertEquals(false, bridge.call(7, null, any))
        assertNull(bridge.call(4, null, any))
        assertNull(bridge.call(4, named("not.installed"), any))
        assertNull(bridge.call(101, named(""), any))
        assertNull(bridge.call(103, named("not.installed"), any))
        assertEquals("0.0.0.0", bridge.call(8, null, any))
        // An unknown code returns null even when a name is given.
        assertNull(bridge.call(999, named("x"), any))
    }
}
