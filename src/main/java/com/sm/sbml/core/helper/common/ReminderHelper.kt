package com.sm.sbml.core.helper.common

import com.android.base.common.Callback
import com.sm.sbml.helper.CalendarReminder
import org.cocos2dx.javascript.EventCalendar

/** The calendar reminder under the names AppActivity calls, over helper.CalendarReminder (the calendar provider). */
object ReminderHelper {
    fun isReady(eventId: Int) = CalendarReminder.containsEvent(eventId)

    fun prepare(eventId: Int) = CalendarReminder.removeEvent(eventId)

    fun run(eventId: Int, callback: Callback) = CalendarReminder.removeEventWithCallback(eventId, callback)

    fun addReminder(eventCalendar: EventCalendar) = CalendarReminder.scheduleReminder(eventCalendar)
}
