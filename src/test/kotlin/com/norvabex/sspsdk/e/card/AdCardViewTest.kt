/*
 * Checks AdCardView's landing view and the RollEvents its listener receives, for a plain card and
 * a direct-download card. card() builds the view in a Robolectric activity from one AdData and one
 * CardMode, and every event is appended to events. Each test then reads which actions fired and in
 * what order.
 */
package com.norvabex.sspsdk.e.card

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.norvabex.sspsdk.R
import com.norvabex.sspsdk.ad.data.AdData
import com.norvabex.sspsdk.ad.event.RollEvent
import com.norvabex.sspsdk.common.widget.DragLayout
import com.norvabex.sspsdk.component.webview.CardWebView
import com.norvabex.sspsdk.constant.ActionType
import com.norvabex.sspsdk.constant.AdType
import com.norvabex.sspsdk.constant.CardMode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdCardViewTest {
    private val events = mutableListOf<RollEvent>()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The card shown in a window, as a reward ad shows it. */
    private fun card(type: AdType) = AdCardView(
        activity,
        AdData("ad-1", type, "https://example.com/landing", "Get the app", JSONObject().put("apkName", "game.apk")),
        CardOptions(CardMode.QY_REWARD_PORTRAIT_IN_PORTRAIT),
    ).also { it.setCardListener(CardActionListener { e -> events += e }); activity.setContentView(it) }

    /**
     * Sends only an ACTION_DOWN at (10, 10), with no matching up event; on a default card a down
     * alone is enough for the half-open event.
     */
    private fun touchDown(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    @Test
    fun opensItsLandingViewAndADragOpensItHalf() {
        val card = card(AdType.DEFAULT)
        card.visibility = View.INVISIBLE
        val drag = card.findViewById<DragLayout>(R.id.qy_web_view_container)
        val web = drag.getChildAt(0) as CardWebView
        assertEquals("https://example.com/landing", shadowOf(web).lastLoadedUrl)
        // A default card has no download button.
        assertNull(card.findViewById(R.id.qy_card_download_btn))
        // One touch-down on the drag container yields exactly one HALF_WEBVIEW event, and that
        // event carries the same CardWebView that loaded the landing URL.
        touchDown(drag!!)
        assertEquals(ActionType.HALF_WEBVIEW, events.single().actionType)
        assertSame(web, events.single().webView)
    }

    @Test
    fun aDirectDownloadCardHasItsButtonAndOpensHalfOnlyOnADoubleTap() {
        val card = card(AdType.DIRECT_DOWNLOAD)
        card.visibility = View.INVISIBLE
        val button = card.findViewById<android.widget.TextView>(R.id.qy_card_download_btn)
        // The button shows the AdData's fourth argument.
        assertEquals("Get the app", button.text.toString())
        button.performClick()
        assertEquals(listOf(ActionType.DIRECT_ACTION_BTN), events.map { it.actionType })
        // On this card a touch-down adds no event, unlike on a default card.
        touchDown(card.findViewById<View>(R.id.qy_web_view_container)!!)
        assertEquals(1, events.size)
        // Two double taps give a single HALF_WEBVIEW, so the second call is ignored.
        card.handleDoubleTap()
        card.handleDoubleTap() // the tap was used up
        assertEquals(listOf(ActionType.DIRECT_ACTION_BTN, ActionType.HALF_WEBVIEW), events.map { it.actionType })
    }
}
