/*
 * Exercises the ad engine's fetch path end to end, with the host hook described in the class
 * comment creating the networks. The hook runs with tasks submitted at the caller thread, and
 * reset restores both settings after each test. Each test registers PlainAdn networks keyed by
 * their ServerConfig, starts fetches through the engine and reads the outcome from the AdRequest:
 * its adapters, lastError, lifeCycles and steps. The cases cover a plain fill, queuing per slot,
 * timeouts, no fill, floor prices, the creator's own path, fetching before init and fetching the
 * same request twice.
 */
package com.elravo.sdk.business.adn

import com.elravo.api.AdError
import com.elravo.api.ISdkCreateAdnNotify
import com.elravo.sdk.business.adn.adapter.AdAdapter
import com.elravo.sdk.business.config.server.ServerConfig
import com.elravo.sdk.business.engine.AdContext
import com.elravo.sdk.business.engine.AdEngine
import com.elravo.sdk.business.engine.AdRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * Fetches through AdEngine -> SerialFetchAdNode -> AdnCreator. AdnCreator's class names are blank, so no network
 * is ever created by it; here the host's create-adn hook answers each config with a network stand-in through the
 * creation callback it is handed.
 */
@RunWith(RobolectricTestRunner::class)
class AdEngineTest {
    /**
     * Synchronized because the hook and the fetches can reach these from engine threads.
     */
    private val networks = Collections.synchronizedMap(HashMap<ServerConfig, PlainAdn>())
    /**
     * Every request the hook was asked to create a network for, in order; tests read it to see
     * which fetch really reached a network.
     */
    private val created = Collections.synchronizedList(ArrayList<AdRequest>())
    /**
     * An initialized context shared by the tests; one test passes false instead to fetch before
     * init.
     */
    private val ctx = AdContext(true)

    @Before
    fun hostHook() {
        AdContext.getInitParams().submitTaskAtCallerThread = true
        // The hook receives an AdnDependNotify and at once answers its callback with the network
        // registered for that config, or with null when none is registered.
        AdContext.getSdkConfig().sdkCreateAdnNotify = ISdkCreateAdnNotify { _, _, result ->
            val dependency = result as AdnDependNotify
            created.add(dependency.request)
            dependency.callback.onAdnResult(networks[dependency.config])
        }
    }

    @After
    fun reset() {
        AdContext.getInitParams().submitTaskAtCallerThread = false
        AdContext.getSdkConfig().sdkCreateAdnNotify = null
    }

    /**
     * Registers a network for one slot. price, delayMs and on go to PlainAdn, and the tests use
     * them as the bid, the load delay and whether it fills.
     */
    private fun network(slot: String, adnId: Int, name: String, floor: Double = 0.0, price: Double = 10.0,
                        delayMs: Long = 0, on: Boolean = true): ServerConfig {
        val config = ServerConfig(adnId, 1, name, slot, "$name-p", floor)
        networks[config] = PlainAdn(config, price, delayMs, on)
        return config
    }

    /**
     * Starts the request at once and returns it, so the caller can await or inspect it.
     */
    private fun fetch(slot: String, configs: List<ServerConfig>, timeoutMs: Long = 1000, c: AdContext = ctx) =
        AdRequest(c, slot, 2, configs, timeoutMs).also { AdEngine.getInstance().fetchAd(it) }

    /**
     * Waits up to five seconds for the request to finish and maps its adapters to titles, giving
     * an empty list when there are none.
     */
    private fun titles(r: AdRequest): List<String> {
        assertTrue(r.awaitResult(5000))
        return r.adapters.orEmpty().map(AdAdapter::title)
    }

    @Test
    fun fetchReachesTheNetworkAndReturnsItsAd() {
        val request = fetch("slot-ok", listOf(network("slot-ok", 2, "pangolin")))
        assertEquals(listOf("pangolin ad"), titles(request))
        assertNotNull(request.adapters!![0].image)
        // The adapter keeps a link back to the request that loaded it.
        assertEquals(request, request.adapters!![0].request)
    }

    @Test
    fun secondRequestOfTheSlotWaitsAndIsServedAfter() {
        val configs = listOf(network("slot-q", 3, "tencent", delayMs = 300))
        val first = fetch("slot-q", configs)
        val second = fetch("slot-q", configs)
        // Just after both fetches, only the first has reached the hook; the second waits for the
        // slot.
        assertEquals(listOf(first), created.toList())
        assertEquals(listOf("tencent ad"), titles(second))
        assertEquals(listOf(0, 4, 2, 6), second.lifeCycles.toList()) // loaded once, then only dispatched
        assertNotNull(first.adapters)
        // The second request reaches the hook only after the first has finished.
        assertEquals(listOf(first, second), created.toList())
    }

    @Test
    fun slowNetworkTimesOutAndTheNextIsTried() {
        val slow = network("slot-t", 2, "slow", delayMs = 5000)
        // A 200 ms timeout is far below slow's 5000 ms delay, so the engine gives up on it and
        // moves on to fast.
        val request = fetch("slot-t", listOf(slow, network("slot-t", 3, "fast")), timeoutMs = 200)
        assertEquals(listOf("fast ad"), titles(request))
        // slow was loaded once and not tried again after timing out.
        assertEquals(1, networks[slow]!!.loadCount)
    }

    @Test
    fun networkWithoutFillHandsOverToTheNext() {
        val off = network("slot-n", 2, "off", on = false)
        // Replaces the registered network with one whose getAdAdapters returns null, so the engine
        // must handle a missing list, not just an empty one.
        networks[off] = object : PlainAdn(off, 10.0, 0, false) { override fun getAdAdapters() = null } // no list after a failure
        val request = fetch("slot-n", listOf(off, network("slot-n", 3, "on")))
        assertEquals(listOf("on ad"), titles(request))
        assertEquals(1, networks[off]!!.loadCount)
    }

    @Test
    fun bidUnderTheFloorIsDropped() {
        // A bid of 20 under a floor of 50 is dropped before loading, while 20 over a floor of 5
        // passes.
        val cheap = network("slot-f", 2, "cheap", floor = 50.0, price = 20.0)
        val request = fetch("slot-f", listOf(cheap, network("slot-f", 3, "dear", floor = 5.0, price = 20.0)))
        assertEquals(listOf("dear ad"), titles(request))
        assertEquals(0, networks[cheap]!!.loadCount)
        assertTrue(request.steps.contains(61))
    }

    @Test
    fun creationThroughAdnCreatorEndsInNoFill() {
        // With the hook cleared, AdnCreator is the only way to create a network, so the fetch ends
        // in NO_FILL with no adapters.
        AdContext.getSdkConfig().sdkCreateAdnNotify = null
        val request = fetch("slot-c", listOf(network("slot-c", 2, "pangolin")))
        assertTrue(request.awaitResult(5000))
        assertNull(request.adapters)
        assertEquals(AdError.NO_FILL.errorCode, request.lastError.errorCode)
        assertTrue(request.steps.contains(68))
    }

    @Test
    fun fetchBeforeSdkInitOnlyStoresTheError() {
        // The error is set during fetchAd itself, so it can be checked without waiting.
        val request = fetch("slot-i", listOf(network("slot-i", 2, "pangolin")), c = AdContext(false))
        assertEquals(AdError.SDK_NOT_INIT.errorCode, request.lastError.errorCode)
        assertEquals(listOf(1), request.lifeCycles.toList())
        // No network was created for a fetch before init.
        assertTrue(created.isEmpty())
    }

    @Test
    fun sameRequestFetchedAgainIsARepeatAndTheFirstFetchGoesOn() {
        val request = fetch("slot-r", listOf(network("slot-r", 2, "pangolin", delayMs = 300)))
        // Fetching the same AdRequest while it runs is refused with TASK_REPEAT, written to the
        // request itself, while the first fetch carries on.
        AdEngine.getInstance().fetchAd(request)
        assertEquals(AdError.TASK_REPEAT.errorCode, request.lastError.errorCode)
        val deadline = System.currentTimeMillis() + 5000
        // Polls the adapters against a deadline until the first fetch fills them.
        while (request.adapters == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("pangolin ad"), request.adapters?.map(AdAdapter::title))
        // the repeat did not take the first fetch's place: the next request of the slot runs at once
        assertEquals(listOf("pangolin ad"), titles(fetch("slot-r", listOf(network("slot-r", 2, "pangolin")))))
    }
}
