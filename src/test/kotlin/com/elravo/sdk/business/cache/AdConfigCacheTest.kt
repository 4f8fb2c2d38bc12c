/*
 * Checks that AdConfigCache fetches a JSON config from a local HttpServer and serves its parts
 * through its getters. It also checks that a later answer with a nonzero code lifts the adn block
 * while the cached slot config stays. Each test sets the answer body, starts fetchConfigAsync
 * through fetchUntil and polls until the cache shows the expected change. The cache is a single
 * process-wide instance, so what one fetch stores stays readable afterwards.
 */
package com.elravo.sdk.business.cache

import com.elravo.sdk.business.adn.adapter.AdAdapter
import com.elravo.sdk.business.config.server.ServerConfig
import com.elravo.sdk.business.engine.AdContext
import com.elravo.sdk.business.engine.AdRequest
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AdConfigCacheTest {
    /**
     * The test thread writes this and the server's handler thread reads it, so it is volatile;
     * each request returns whatever body is set at that moment.
     */
    @Volatile private var answer = ""
    /**
     * Port 0 lets the system pick a free port, and the config URL below is built from the bound
     * address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/config") { ex ->
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val cache = AdConfigCache.getInstance()
    private val ctx = AdContext(true).apply { configManager.configUrl = "http://127.0.0.1:${server.address.port}/config" }

    @After
    fun stop() = server.stop(0)

    private fun adapter(adnId: Int, slot: String) = AdAdapter(ServerConfig(adnId, 1, "n$adnId", slot, "p", 0.0), "t", null)

    private fun fetchUntil(slot: String, done: () -> Boolean) {
        // Starts one asynchronous fetch; the loop then polls every 20 ms for up to 5 seconds, and
        // the final assertion fails the test if done never became true.
        cache.fetchConfigAsync(AdRequest(ctx, slot, 2, emptyList(), 1000), "noah")
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(done())
    }

    /**
     * Builds an answer whose code, slot "s" value for key k and adn_block id list are variable;
     * for example, config(0, "v", "3") blocks adn 3 and gives adn 2 a bid of "3".
     */
    private fun config(code: Int, sdkValue: String, block: String) = """{"code":$code,"data":{
        "global_config":{"g":"1"},"context_data":{"c":"d"},"dmp_label":"L","adn_block":[$block],
        "remote_config_1":{"noah":"r1"},
        "slot_configs":[{"slot_key":"s","sdk_configs":{"k":"$sdkValue"},"adn_config":[{"adn_id":2,"config":{"bid":"3"}}]},
                        {"slot_key":"other","sdk_configs":{"k":"x"}}]}}"""

    @Test
    fun parsesAndServesAFetchedConfig() {
        answer = config(0, "v", "3")
        fetchUntil("s") { cache.getSdkConfig("s", "k") == "v" }
        // The answer lists "other" too, yet only the fetched slot's config is expected to be
        // readable.
        assertNull(cache.getSlotConfig("other"))
        assertEquals("1", cache.getGlobalConfig("g"))
        assertEquals("3", cache.getAdnConfigValue("s", "bid", 2))
        assertNull(cache.getAdnConfigValue("s", "bid", 9))
        assertEquals("d", cache.getContextData("c"))
        assertEquals("2.0", cache.apiVersion)
        assertEquals("L", cache.dmpLabel)
        assertEquals("r1", cache.getRemoteConfig("noah", mapOf("remoteTag" to "1", "slotKey" to "s")))
        assertNull(cache.getRemoteConfig("noah", mapOf("remoteTag" to "x", "slotKey" to "s")))
        assertFalse(cache.shouldUseAdn(adapter(3, "s")))
        // Of adns 3 and 2, only 2 passes, because 3 is in adn_block.
        assertEquals(listOf(2), cache.filterAdns(listOf(adapter(3, "s"), adapter(2, "s"))).map { it.adnInfo.adnId })
    }

    @Test
    fun refusedAnswerLiftsTheBlockButKeepsTheCachedConfig() {
        answer = config(0, "v", "3")
        fetchUntil("s") { !cache.shouldUseAdn(adapter(3, "s")) }
        // Code 1 with an empty block list: the wait below ends once adn 3 is usable again, and the
        // old sdk value must still be served.
        answer = config(1, "refused", "")
        fetchUntil("s") { cache.shouldUseAdn(adapter(3, "s")) }
        assertEquals("v", cache.getSdkConfig("s", "k"))
    }
}
