package org.cocos2dx.javascript

/**
 * A daily reminder the game asks for (addEventCalendar, parsed with Gson): two time slots a day,
 * the amount shown in the title and the number of days it repeats.
 */
class EventCalendar {
    /**
     * Gson fills these fields by name. A key missing from the JSON leaves its field at 0, or at
     * null for moneyTitle.
     */
    var oneStartHour = 0
    var oneStartMinute = 0
    var oneEndHour = 0
    var oneEndMinute = 0
    var twoStartHour = 0
    var twoStartMinute = 0
    var twoEndHour = 0
    var twoEndMinute = 0
    var moneyTitle: String? = null
    var dayNum = 0
}
