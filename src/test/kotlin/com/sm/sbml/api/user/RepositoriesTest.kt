/*
 * Drives the user, friend, income, ad, app and task repositories through real Rx requests against
 * the server that ServerRule provides, and checks what each job returns or refuses. Each request
 * is subscribed with test(), and the main looper is pumped until the request ends, so results
 * posted to the main thread arrive inside the test. Most tests first call login, which stores the
 * access key that the bind call returns. Later calls then act as that user, so the order of logins
 * within a test decides whose data each call sees.
 */
package com.sm.sbml.api.user

import android.os.Looper
import com.android.base.net.exception.ApiException
import com.sm.sbml.ServerRule
import com.sm.sbml.TestBaseApp
import com.sm.sbml.remote.RemoteApi
import com.sm.sbml.storage.AppInfo
import com.sm.sbml.storage.UserData
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The repositories' jobs against the stand-in server, reached through the stored server setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class RepositoriesTest {

    /**
     * Because it is a JUnit rule, ServerRule wraps every test method in this class; the requests
     * reach it through the stored server setting rather than through this field.
     */
    @get:Rule val server = ServerRule()

    /** Runs the request to its end, letting the main looper deliver the result. */
    private fun idleUntil(done: () -> Boolean) {
        // A ten-second cap means a request that never ends stops the loop instead of hanging the
        // test. The caller then sees whatever state the subscriber had reached by then.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric runs posted main-thread work only when the looper is idled, so each pass
            // delivers what arrived; the short sleep gives background network threads time to
            // post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Turns a stream into a Result: success carries every emitted value, failure carries the first
     * error. If ten seconds pass with neither a completion nor an error, it returns success with
     * whatever values came so far.
     */
    private fun <T> Observable<T>.await(): Result<List<T>> {
        val t = test()
        idleUntil { t.completions() > 0L || t.errorCount() > 0 }
        return if (t.errorCount() > 0) Result.failure(t.errors()[0]) else Result.success(t.values())
    }

    /**
     * single() throws unless exactly one value came, so an empty or multi-value stream fails the
     * test, and getOrThrow rethrows any error.
     */
    private fun <T> Observable<T>.one(): T = await().getOrThrow().single()

    /** Logs in with a WeChat code as LoginByKeyCallback does: the access key is stored and names the user. */
    private fun login(code: String): Boolean {
        // The bind reply must carry a non-null accessKey, or the !! fails the test.
        val key = UserApi.getInstance().bindWechat(code).one()
        // Parsing the key is what sets UserData.userId, which the tests read right after login.
        UserData.parseAccessKey(key.accessKey!!)
        // The first test shows a new code answers true and the same code answered again answers
        // false.
        return key.isRegistered
    }

    @Test
    fun wechatCodeLogsInAsOneUser() {
        assertTrue(login("wx-a"))
        val id = UserData.userId
        assertEquals(id, UserData.getUserId())
        val info = UserApi.getInstance().fetchUserInfo().one()
        // The id is checked in the info's JSON text, so it must appear as a bare number field.
        assertTrue(info.toString().contains("\"id\":$id"))
        // Logging in again with the same code is not a new registration and keeps the same user
        // id.
        assertFalse(login("wx-a"))
        assertEquals(id, UserData.userId)
    }

    @Test
    fun cancelledUserIsRefused() {
        login("wx-b")
        UserApi.getInstance().cancelUser().one()
        // The failure is cast to ApiException, so any other error type fails the test with a cast
        // exception instead of the code check.
        val error = UserApi.getInstance().fetchUserInfo().await().exceptionOrNull() as ApiException
        assertEquals(401, error.code)
    }

    @Test
    fun bindMasterTakesAValidCodeOnly() {
        login("wx-master")
        val master = UserData.userId
        val friends = FriendRepository.getInstance()
        // The master is still the logged-in user here, so this is a bind to oneself and must be
        // refused.
        assertFalse(friends.bindMaster(master).one().success)
        login("wx-friend")
        assertFalse(friends.bindMaster("999999").one().success)
        // From the second user, the valid code succeeds once with amount 50; the repeat on the
        // next lines is refused.
        val bound = friends.bindMaster(master).one()
        assertTrue(bound.success)
        assertEquals(50, bound.amount)
        assertFalse(friends.bindMaster(master).one().success)
    }

    @Test
    fun apprenticeListPages() {
        login("wx-m")
        val master = UserData.userId
        for (i in 1..3) {
            login("wx-p$i")
            FriendRepository.getInstance().bindMaster(master).one()
        }
        login("wx-m")
        val api = UserApi.getInstance()
        // Newest first, two per page: the three apprentices' names follow ids master+1 to
        // master+3. So page 1 holds master+3 and master+2, page 2 the one left, and page 3 is
        // empty.
        assertEquals(listOf("微信用户${master.toInt() + 3}", "微信用户${master.toInt() + 2}"),
            api.getApprenticeList(1, 2, 1).one().map { it.prenticeName })
        assertEquals(1, api.getApprenticeList(2, 2, 1).one().size)
        assertTrue(api.getApprenticeList(3, 2, 1).one().isEmpty())
    }

    @Test
    fun realNameMatchFollowsTheIdRules() {
        login("wx-c")
        val api = UserApi.getInstance()
        // The first two numbers are refused and only the one ending in X is accepted; even after
        // that match, checkIdCard reports isReal false.
        assertFalse(api.pushCertMatch("110105194912310021", "张三").one().success)
        assertFalse(api.pushCertMatch("110105202001010015", "张三").one().success)
        assertTrue(api.pushCertMatch("11010519491231002X", "张三").one().success)
        assertFalse(api.checkIdCard().one().isReal)
    }

    @Test
    fun friendsVideosBecomeTheMastersPagedIncome() {
        login("wx-earner")
        val master = UserData.userId
        login("wx-viewer")
        FriendRepository.getInstance().bindMaster(master).one()
        val got = mutableListOf<Any?>()
        // Posted as the bound viewer; the callback runs on the main looper, hence the wait on got.
        RemoteApi.postMap(mapOf("num" to 1)) { got.add(it) }
        idleUntil { got.isNotEmpty() }
        assertTrue(got.single().toString().contains("num=1"))
        login("wx-earner")
        val income = IncomeRepository.getInstance()
        // The earner then sees one friend and 1.10 in all, split over two one-item pages, 0.10
        // then 1.00, and an empty third page.
        val page = income.fetchIncome().one()
        assertEquals(1, page.countFriend)
        assertEquals("1.10", page.friendGold)
        assertEquals(listOf("0.10"), income.fetchIncomeItems(1, 1).one().map { it.fakerTotal })
        assertEquals(listOf("1.00"), income.fetchIncomeItems(2, 1).one().map { it.fakerTotal })
        assertTrue(income.fetchIncomeItems(3, 1).one().isEmpty())
    }

    @Test
    fun videosStopAtTheDailyLimit() {
        login("wx-v")
        // The limit comes from the server's config, so the test follows whatever count it sets:
        // limit calls succeed and the next one fails with the limit message.
        val limit = IncomeRepository.getInstance().fetchConf().one().scanVideoLimit
        val ads = AdRepository.getInstance()
        repeat(limit) { ads.fetchAdVideo(mapOf("num" to it)).one() }
        val error = ads.fetchAdVideo(mapOf("num" to limit)).await().exceptionOrNull() as ApiException
        assertEquals("观看广告次数达到上限～", error.displayMessage)
    }

    @Test
    fun deviceChecksFollowTheReports() {
        AppInfo.deviceId = "dev-1"
        val app = AppRepository.getInstance()
        // Set before any login, only the device id identifies the caller for these first checks.
        assertEquals("本机", app.fetchCity().one().city)
        // Before the download report and the login, checkConfig answers ocpc false; after both it
        // answers ocpc and locked true.
        assertFalse(app.checkConfig("com.tencent.mm").one().ocpc)
        assertTrue(app.reportDownload("INNER_OLD_PULL", "com.sm.sbml").one().isSuccess())
        login("wx-d")
        val lock = app.checkConfig("com.tencent.mm").one()
        assertTrue(lock.ocpc && lock.locked)
    }

    @Test
    fun dailyTaskNeedsALogin() {
        // Without a login the claim fails; after one, the same claim must emit exactly one value.
        assertTrue(TaskRepository.getInstance().claimDailyReward(7).await().isFailure)
        login("wx-t")
        TaskRepository.getInstance().claimDailyReward(7).one()
    }
}
