package com.sm.sbml.core.helper.common

import com.android.base.common.Callback
import com.sm.sbml.helper.CalendarReminder
import org.cocos2dx.javascript.EventCalendar

/** The calendar reminder under the names AppActivity calls, over helper.CalendarReminder (the calendar provider). */
object ReminderHelper {
    /**
     * Each method passes straight through to CalendarReminder.
     */
    fun containsEvent(eventId: Int) = CalendarReminder.containsEvent(eventId)

    fun removeEvent(eventId: Int) = CalendarReminder.removeEvent(eventId)

    fun removeEventWithCallback(eventId: Int, callback: Callback) = CalendarReminder.removeEventWithCallback(eventId, callback)

    /**
     * Adding a reminder is CalendarReminder's scheduleReminder.
     */
    fun addReminder(eventCalendar: EventCalendar) = CalendarReminder.scheduleReminder(eventCalendar)
}
