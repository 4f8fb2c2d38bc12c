/*
 * Checks that BusAdView shows an image ad and a banner in their own slots over the content and
 * hides them again. The view is set as the activity's content and attached to it. Each show call
 * fills its slot only after the main looper is idled. The test then checks the image slot's
 * visibility, size and margins and the containers' children, and that the hide calls hide the
 * slots and empty the image container.
 */
package com.sm.sbml.views.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sm.sbml.core.ad.AdsTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTest.TestApp::class)
class BusAdViewTest {
    @Test
    fun imageAndBannerShowOverTheGameAtTheirPlaceAndHide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BusAdView(activity).also { activity.setContentView(it); it.attach(activity) }
        val image = view.bind.secondLayout
        val imageAd = view.bind.secondAdContainer.container
        // The expected layout gives a width of 410 − 10 = 400, a height of 300 − 20 = 280, a start
        // margin of 10 and a bottom margin of 20.
        view.showImage(10, 300, 410, 20, "img")
        assertEquals(View.GONE, image.visibility) // until the ad is in
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, image.visibility)
        val at = image.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(listOf(400, 280, 10, 20), listOf(at.width, at.height, at.marginStart, at.bottomMargin))
        assertEquals(2, imageAd.childCount) // the ad and its close mark
        view.hideImage()
        assertEquals(listOf(View.GONE, 0), listOf(image.visibility, imageAd.childCount))

        view.showBanner("banner")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.bind.firstLayout.visibility)
        assertEquals(2, view.bind.firstAdContainer.container.childCount)
        view.hideBanner()
        assertEquals(View.GONE, view.bind.firstLayout.visibility)

        // the image ad's own close mark closes its slot
        view.showImage(0, 825, 1080, 0, "img")
        shadowOf(Looper.getMainLooper()).idle()
        // The close mark is the container's second child.
        imageAd.getChildAt(1).performClick()
        assertEquals(View.GONE, image.visibility)
    }
}
