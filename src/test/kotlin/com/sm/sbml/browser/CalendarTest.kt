/*
 * Checks that the app's calendar events are written once calendar permission is granted, and are
 * replaced rather than doubled when asked again. A small ContentProvider registered under the
 * calendar authority records inserted events by the id the app supplies, plus the reminders tied
 * to them. addEventCalendar repeats what the game host does. The permission answer comes from
 * granting or withholding access, then pausing and resuming the activity.
 */
package com.sm.sbml.browser

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import com.sm.sbml.TestBaseApp
import com.sm.sbml.core.helper.common.ReminderHelper
import com.sm.sbml.helper.PermissionRequester
import org.cocos2dx.javascript.EventCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApp::class)
class CalendarTest {

    /** The device's calendar: events (kept by the _ID the app gives) and their reminders. */
    class Calendar : ContentProvider() {
        /**
         * Insertion order is kept so the tests can compare the ids in the order they were added.
         */
        val events = linkedMapOf<Long, ContentValues>()
        val reminders = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            // Every reminder is kept, duplicates included, and deleting an event leaves its
            // reminders in place.
            if (uri == CalendarContract.Reminders.CONTENT_URI) return uri.also { reminders.add(values!!) }
            val id = values!!.getAsLong(CalendarContract.Events._ID)
            // A duplicate id is refused with a null uri, so the old event must be deleted before
            // the same id can be written again.
            if (id in events) return null
            events[id] = values
            return ContentUris.withAppendedId(uri, id)
        }
        /**
         * Every query returns all stored ids, ignoring projection, selection and sort order.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Events._ID)).apply { events.keys.forEach { addRow(arrayOf(it)) } }
        /**
         * Delete goes by the id at the end of the uri and reports one row or none.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (events.remove(ContentUris.parseId(uri)) != null) 1 else 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Registered under CalendarContract.AUTHORITY so the app's resolver calls for the calendar
     * reach this provider.
     */
    private val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    private val reminder = EventCalendar().apply {
        // Two daily windows over seven days: dayNum appears as COUNT=7 in the rule, and moneyTitle
        // appears in the title.
        oneStartHour = 9; oneEndHour = 10; twoStartHour = 20; twoEndHour = 21; moneyTitle = "0.3"; dayNum = 7
    }

    /** What AppActivity does with the game's addEventCalendar: ask, then add (replacing the old events). */
    private fun addEventCalendar(grant: Boolean): Boolean? {
        var answer: Boolean? = null
        // The callback may run at once when access is already held, or only after the activity
        // resumes following the request.
        PermissionRequester.instance.requestCalendarPermission(activity) { ok ->
            answer = ok
            if (ok) {
                // If 10057 exists, 10058 is removed and 10057's removal callback adds both again,
                // so new events are written only after the old ones are gone.
                if (ReminderHelper.containsEvent(10057)) {
                    ReminderHelper.removeEvent(10058)
                    ReminderHelper.removeEventWithCallback(10057) { ReminderHelper.addReminder(reminder) }
                } else {
                    ReminderHelper.addReminder(reminder)
                }
            }
        }
        // A null answer means the request is still pending; pausing and resuming the activity
        // delivers its result.
        if (answer == null) {
            if (grant) shadowOf(activity.application).grantPermissions(WRITE_CALENDAR, READ_CALENDAR)
            controller.pause().resume()
        }
        return answer
    }

    @Test
    fun theDailyEventsAreAddedOnceCalendarAccessIsGranted() {
        assertEquals(false, addEventCalendar(grant = false))
        assertTrue(calendar.events.isEmpty())

        assertEquals(true, addEventCalendar(grant = true))
        // Both events use the fixed ids 10057 and 10058, each with one reminder.
        assertEquals(listOf(10057L, 10058L), calendar.events.keys.toList())
        val first = calendar.events.getValue(10057)
        assertTrue(first.getAsString(CalendarContract.Events.TITLE).endsWith("限时0.3元新人体验金"))
        assertEquals("FREQ=DAILY;COUNT=7", first.getAsString(CalendarContract.Events.RRULE))
        assertEquals(listOf(10057L, 10058L), calendar.reminders.map { it.getAsLong(CalendarContract.Reminders.EVENT_ID) })

        // Asked again, with access already given: the two events are replaced, not doubled.
        assertEquals(true, addEventCalendar(grant = true))
        assertEquals(listOf(10057L, 10058L), calendar.events.keys.toList())
        // Two rounds leave four reminders, because this provider does not drop them with their
        // events.
        assertEquals(4, calendar.reminders.size)
        // containsEvent answers for the given id only, not for any stored event.
        assertFalse(ReminderHelper.containsEvent(1))
    }
}
