/*
 * Checks which parts of BannerVideoPlayerView are visible after player states 1, -1 and 11, the
 * mute icon toggle, and the callbacks its listener gets. A direct-download AdData with duration
 * 15000 and app name "Game" is bound through AdPlayerData and a loaded VideoPlayer is attached.
 * onPlayerState is then called directly, so the sequence runs without real playback.
 */
package com.norvabex.sspsdk.player.banner

import android.view.View
import android.view.ViewGroup
import com.norvabex.sspsdk.QyBannerStyle
import com.norvabex.sspsdk.QyVideoPlayOption
import com.norvabex.sspsdk.R
import com.norvabex.sspsdk.constant.AdType
import com.norvabex.sspsdk.core.ad.AdData
import com.norvabex.sspsdk.core.video.AdEventListener
import com.norvabex.sspsdk.core.video.AdPlayerData
import com.norvabex.sspsdk.roll.DirectDownloadView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerVideoPlayerViewTest {
    private val events = mutableListOf<String>()

    /**
     * Implements both listener interfaces in one object; four callbacks record a string and two
     * record nothing, so events shows which of them fired and with what number.
     */
    private inner class Listener : BannerVideoPlayerView.BannerListener, AdEventListener {
        override fun a(duration: Int) { events += "completed $duration" }
        override fun b(position: Int) { events += "error" }
        override fun c(position: Int) { events += "paused" }
        override fun d(duration: Int) {}
        override fun e(position: Int) { events += "started" }
        override fun f(top: Int) {}
    }

    @Test
    fun showsEachPlayerStateAndTogglesMute() {
        val context = RuntimeEnvironment.getApplication()
        val ad = AdData(AdType.DIRECT_DOWNLOAD, "Title", "", "c1", 15000, JSONObject().put("appName", "Game"))
        val view = BannerVideoPlayerView(context, QyBannerStyle.QYBANNER_TITLEIN, false, false)
        view.setAdData(AdPlayerData(ad, true, false, true, true, QyVideoPlayOption.ALWAYS))
        view.setPlayer(VideoPlayer(context, null).apply { load(ad) })
        view.setListener(Listener())
        fun shown(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE
        // Reads the resource id the volume button's drawable was created from, which tells the
        // mute icon from the unmute one.
        fun icon() = shadowOf(view.volumeButton.drawable).createdFromResId

        view.onPlayerState(1)
        // After state 1 the center start button and the cover image are shown and the loading view
        // is hidden.
        assertEquals(listOf(true, false, true), listOf(R.id.qy_banner_ad_player_center_start, R.id.qy_banner_ad_player_loading, R.id.qy_banner_ad_player_cover_image).map(::shown))
        assertEquals(R.drawable.qy_ic_player_mute, icon())
        view.volumeButton.performClick()
        assertEquals(R.drawable.qy_ic_player_unmute, icon())

        view.onPlayerState(-1)
        assertEquals(true, shown(R.id.qy_banner_ad_player_error))
        view.onPlayerState(11)
        // State 11 hides the error view that -1 showed, and shows the completed layout with its
        // replay button.
        assertEquals(listOf(false, true, true), listOf(R.id.qy_banner_ad_player_error, R.id.qy_banner_ad_player_completed, R.id.qy_banner_ad_player_completed_replay).map(::shown))
        val completed = view.findViewById<ViewGroup>(R.id.qy_banner_ad_player_completed)
        assertEquals("Game", (completed.getChildAt(0) as DirectDownloadView).text.toString())
        assertEquals(View.GONE, view.volumeButton.visibility)
        // The completion callback reports the 15000 duration given to AdData.
        assertEquals(listOf("error", "completed 15000"), events)
    }
}
