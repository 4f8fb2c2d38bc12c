/*
 * Writes two repeating reminder events into the device calendar, and looks up or deletes events by
 * id, all through the calendar content provider. scheduleReminder passes a zero day offset to
 * addReminderEvents. That method turns the two time windows of an EventCalendar into start and end
 * millis on that day, inserts one daily-repeating event per window, and attaches an at-start alert
 * to each inserted event. containsEvent and removeEventWithCallback each read the whole Events
 * table and compare _ID row by row. Nothing here checks the calendar permission, so it has to be
 * granted before these calls.
 */
package com.sm.sbml.helper

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import com.android.base.application.BaseApplication
import com.android.base.common.Callback
import com.android.base.util.IToast
import com.android.base.util.LogUtil
import com.sm.sbml.bus.application.App
import java.util.Calendar
import java.util.TimeZone
import org.cocos2dx.javascript.EventCalendar

/**
 * 日历提醒
 */
object CalendarReminder {


    /**
     * @param dayOffset 距今天的天数偏移
     */
    @SuppressLint("MissingPermission")
     private fun addReminderEvents(dayOffset:Int,bean:EventCalendar) {
        // The start point is now, moved by dayOffset days, so with offset 0 the date is today; the
        // later set calls replace only year through minute, so the current seconds and
        // milliseconds carry into every timestamp.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
        var calendarId = 1
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DATE)
        // The five-argument set writes the hour as HOUR_OF_DAY (0 to 23): oneStartHour 9 and
        // oneStartMinute 30 give 09:30 local time on that date. An end hour earlier than the start
        // hour is not moved to the next day.
        calendar.set(year, month, day, bean.oneStartHour, bean.oneStartMinute)
        val start = calendar.timeInMillis
        calendar.set(year, month, day,bean.oneEndHour, bean.oneEndMinute)
        val end = calendar.timeInMillis

        calendar.set(year, month, day,bean.twoStartHour, bean.twoStartMinute)
        val start2 = calendar.timeInMillis
        calendar.set(year, month, day,bean.twoEndHour, bean.twoEndMinute)
        val end2 = calendar.timeInMillis
             var values = ContentValues()
            values.put(CalendarContract.Events.DTSTART, start)
            values.put(CalendarContract.Events.DTEND, end)
            values.put(CalendarContract.Events.EVENT_LOCATION,"【" + BaseApplication.getInstance().appName + "】")
            values.put(CalendarContract.Events.TITLE, BaseApplication.getInstance().appName + "限时"+bean.moneyTitle+"元新人体验金")
            values.put(CalendarContract.Events.DESCRIPTION, "【" + BaseApplication.getInstance().appName + "】" +"友情提醒：快来领取红包奖励，错过了就麻烦了！")
            // Calendar row 1 is used as the owning calendar without looking it up.
            values.put(CalendarContract.Events.CALENDAR_ID,  calendarId)
            // A fixed _ID lets containsEvent or removeEvent find this event by the number 10057;
            // the second event uses 10058.
            values.put(CalendarContract.Events._ID, 10057)
        // The rule repeats the window once a day for dayNum occurrences, e.g. dayNum 7 gives seven
        // daily events starting on the chosen date.
        values.put(
            CalendarContract.Events.RRULE,
            "FREQ=DAILY;COUNT=" +bean.dayNum
        )
        // The provider requires EVENT_TIMEZONE for events that are not all-day, and the default
        // zone matches the one the Calendar used to compute start and end.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        val uri = App.getAppContext().getContentResolver()
            .insert(CalendarContract.Events.CONTENT_URI, values)
        var eventId = 0L
        // When the insert returns null, no reminder is added and eventId stays 0; the second event
        // is still attempted.
        if (uri != null) {
            eventId = ContentUris.parseId(uri)
            val reminderValues = ContentValues()
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Zero minutes fires the alert at the event start rather than ahead of it.
            reminderValues.put(CalendarContract.Reminders.MINUTES, 0)
            reminderValues.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            App.getAppContext().getContentResolver()
                .insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
        }


            values = ContentValues()
        // The second event repeats every field of the first except its own window times and _ID.
        values.put(CalendarContract.Events.DTSTART, start2)
        values.put(CalendarContract.Events.DTEND, end2)
        values.put(CalendarContract.Events.TITLE, BaseApplication.getInstance().appName + "限时"+bean.moneyTitle+"元新人体验金")
            values.put(CalendarContract.Events.EVENT_LOCATION,"【" + BaseApplication.getInstance().appName + "】")
            values.put(CalendarContract.Events.DESCRIPTION, "【" + BaseApplication.getInstance().appName + "】" +"友情提醒：快来领取红包奖励，错过了就麻烦了！")
            values.put(CalendarContract.Events.CALENDAR_ID,  calendarId)
            values.put(CalendarContract.Events._ID, 10058)
        values.put(
            CalendarContract.Events.RRULE,
            "FREQ=DAILY;COUNT=" +bean.dayNum
        )
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            val uri2 = App.getAppContext().getContentResolver()
            .insert(CalendarContract.Events.CONTENT_URI, values)

        if (uri2 != null) {
              eventId = ContentUris.parseId(uri2)
            val reminderValues = ContentValues()
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
            reminderValues.put(CalendarContract.Reminders.MINUTES, 0)
            reminderValues.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            App.getAppContext().getContentResolver()
                .insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
        }
        // The toast shows when at least one event was inserted, even if its reminder insert
        // failed.
        if (uri != null || uri2 != null) IToast.show("签到提醒已开启")

    }

    fun scheduleReminder(eventCalendar: EventCalendar) {
        addReminderEvents(0,eventCalendar)
    }

    @SuppressLint("MissingPermission")
    fun containsEvent(eventId: Int): Boolean {
        var isExist = false
        try {
            // All columns of every event row are fetched and filtered in code rather than through
            // a selection.
            val cursor: Cursor? = App.getAppContext().contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                null,
                null,
                null,
                null
            )
            // A null or empty cursor leaves the result false.
            if (null != cursor && cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID))
                    if (id == eventId) {
                        isExist = true
                        break
                    }
                    cursor.moveToNext()
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            // Any exception during the query or scan is printed and the result stays false.
            e.printStackTrace()
        }
        return isExist
    }


    //删除日历的某个事件
    fun removeEvent(eventId: Int) {
        removeEventWithCallback(eventId,null)
    }

    //删除日历的某个事件
    @SuppressLint("MissingPermission")
    fun removeEventWithCallback(eventId: Int, callback: Callback?=null) {
        // use closes the cursor however the block exits, including the early return on a null
        // cursor.
        App.getAppContext().contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (null == cursor) return
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID))
                    if (id == eventId) {
                        val uri: Uri = ContentUris.withAppendedId(
                            CalendarContract.Events.CONTENT_URI,
                            id.toLong()
                        )
                        // Deleting through the id-appended Events URI targets only that row, and
                        // the provider returns the count of deleted rows.
                        val rows = App.getAppContext().contentResolver.delete(uri, null, null)
                        // A failed delete stops the scan; a successful one calls the callback and
                        // keeps scanning the remaining rows.
                        if (rows <= 0) {
                            LogUtil.log("日历删除失败")
                            break
                        } else {
                            callback?.call()
                            LogUtil.log("日历删除成功")

                        }

                    }
                    cursor.moveToNext()
                }

            }
        }

    }
}
