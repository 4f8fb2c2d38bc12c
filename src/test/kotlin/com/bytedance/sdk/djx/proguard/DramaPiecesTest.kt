/*
 * Tests pieces of a drama SDK's UI: the share dialog's option list, the generic item list with its
 * view holder, and the history widget creator. rows shows a dialog, idles the main looper, and
 * measures and lays out its RecyclerView by hand at 1000 pixels wide so that child rows exist to
 * inspect. The share tests feed raw option keys through loadOptions. They check that duplicates
 * and unknown keys are dropped, that a click reaches the listener and closes the dialog, and that
 * defaults apply when nothing is configured.
 */
package com.bytedance.sdk.djx.proguard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.core.business.budrama.history.DramaHistoryWidget
import com.bytedance.sdk.djx.djxsdk_core.R
import com.bytedance.sdk.djx.params.DJXWidgetDramaHistoryParam
import com.bytedance.sdk.djx.proguard.list.ItemList
import com.bytedance.sdk.djx.proguard.list.ItemViewHolder
import com.bytedance.sdk.djx.proguard.list.RecyclerItem
import com.bytedance.sdk.djx.proguard.share.ShareDialog
import com.bytedance.sdk.djx.proguard.widget.DramaHistoryWidgetCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DramaPiecesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun rows(dialog: ShareDialog): List<View> {
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.djx_recycler_view)
        // AT_MOST 500 lets the list take its content height, which the layout call then uses.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.djx_tv_title).text.toString()

    @Test
    fun shareDialogListsOptionsOnceEachAndClickReachesListener() {
        val dialog = object : ShareDialog(activity) {
            // The duplicate report and the unknown x test the filtering; only the first report and
            // privacy_setting should remain.
            override fun loadOptions() = mutableListOf("report", "x", "report", "privacy_setting")
        }
        var chosen: String? = null
        dialog.setListener { chosen = it }

        val rows = rows(dialog)
        // Titles are compared as resolved strings, in the order the keys first appear.
        assertEquals(listOf(R.string.djx_str_report, R.string.djx_str_privacy_setting).map { activity.getString(it) }, rows.map(::title))
        // After filtering, the second row is privacy_setting.
        rows[1].performClick()

        assertEquals("privacy_setting", chosen)
        // Choosing an option also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareDialogDefaultsWhenNothingConfiguredAndCanDropPrivacy() {
        // With no options configured the default list applies, and turning privacy off leaves only
        // report.
        val dialog = ShareDialog.create(activity).apply { setPrivacyEnabled(false) }
        assertEquals(listOf(activity.getString(R.string.djx_str_report)), rows(dialog).map(::title))

        val unknownOnly = object : ShareDialog(activity) {
            override fun loadOptions() = mutableListOf("x")
        }
        // A list of only unknown keys gives no rows instead of falling back to the defaults.
        assertTrue(rows(unknownOnly).isEmpty())
    }

    /**
     * Counts bind and recycle calls so the test can see how the holder drives an item.
     */
    private class Row(text: String) : RecyclerItem<String>(text) {
        var binds = 0
        var recycled = 0
        override fun getViewType() = 0
        override fun onBind(holder: ItemViewHolder) {
            binds++
            holder.findView<TextView>(7).text = data
        }
        override fun onRecycled(holder: ItemViewHolder) {
            // The base class's onRecycled runs before the count is taken.
            super.onRecycled(holder)
            recycled++
        }
    }

    /**
     * Each holder wraps a frame with one TextView of id 7, the id that Row writes its data into.
     */
    private fun holder() = ItemViewHolder(FrameLayout(activity).apply { addView(TextView(activity).apply { id = 7 }) })

    @Test
    fun itemListBindsItsItems() {
        val list = ItemList(listOf(Row("a"), Row("b")))
        val holders = list.items.indices.map { i -> holder().also { it.bind(list.get(i), i, null) } }
        assertEquals(listOf("a", "b"), holders.map { it.findView<TextView>(7).text.toString() })

        val first = list.get(0) as Row
        // Binding null does not call onBind, and binding with a payload still does, so the first
        // row's count goes from 1 to 2.
        holders[0].bind(null, 0, null)
        holders[0].bind(first, 0, listOf("payload"))
        assertEquals(2, first.binds)
        // unbind passes the recycle on to the bound item's onRecycled.
        holders[0].unbind()
        assertEquals(1, first.recycled)
    }

    @Test
    fun historyCreatorBuildsHistoryPageOnlyForItsType() {
        val params = DJXWidgetDramaHistoryParam().apply {
            mPageType = DJXWidgetDramaHistoryParam.PageType.USER_DRAMA_HISTORY_PAGE
        }
        // The user-history page type yields a DramaHistoryWidget.
        assertTrue(DramaHistoryWidgetCreator().create(params) is DramaHistoryWidget)
        // Default params without a page type make create throw NullPointerException instead of
        // returning null.
        assertThrows(NullPointerException::class.java) { DramaHistoryWidgetCreator().create(DJXWidgetDramaHistoryParam()) }
    }
}
