/*
 * Shorthand helpers that each build one named analytics event with a few fixed keys. Each one
 * queues it through EventBuilder.track(), so the helpers return before the event is sent.
 */
package com.sm.sbml.analytics

import com.sm.sbml.storage.AppInfo

object EventTracker {

    @JvmStatic
    fun trackClick(page: String?, element: String?) {
        EventBuilder.Factory.create("AppClick")
                .putString("element_page", page)
                .putString("element_name", element)
                .track()
    }

    @JvmStatic
    fun trackClickWithUri(page: String?, element: String?, uri: String?) {
        EventBuilder.Factory.create("AppClick")
                .putString("element_page", page)
                .putString("element_name", element)
                .putString("element_uri", uri)
                .track()
    }

    /**
     * Sends the same AppPageView event as trackPageName, but the name goes under extend1 instead
     * of page_name.
     */
    @JvmStatic
    fun trackPageView(pageName: String) {
        EventBuilder.Factory.create("AppPageView")
                .putString("extend1", pageName)
                .track()
    }

    @JvmStatic
    fun trackPageName(page: String?) {
        EventBuilder.Factory.create("AppPageView")
                .putString("page_name", page)
                .track()
    }

    @JvmStatic
    fun trackPageWithUri(page: String?, uri: String?) {
        EventBuilder.Factory.create("AppPageView")
                .putString("page_name", page)
                .putString("element_uri", uri)
                .track()
    }

    /**
     * Reuses the click keys: element goes under element_page and status goes under element_name.
     */
    @JvmStatic
    fun trackStatus(element: String?, status: String?) {
        EventBuilder.Factory.create("AppStatus")
                .putString("element_page", element)
                .putString("element_name", status)
                .track()
    }

    /**
     * The three values are sent as given; duration is not checked against endTime minus startTime.
     */
    @JvmStatic
    fun trackAppUse(startTime: Long, endTime: Long, duration: Long) {
        EventBuilder.Factory.create("AppUse")
                .putLong("begin_time", startTime)
                .putLong("end_time", endTime)
                .putLong("minus", duration)
                .track()
    }

    @JvmStatic
    fun trackUserEvent(newUser: Int) {
        EventBuilder.Factory.create("eruser")
                .putInt("extend1", newUser)
                .track()
    }

    @JvmStatic
    fun trackStartup() {
        // extend1 carries the lock state from AppInfo as an object, and extend2 carries a fixed
        // string.
        EventBuilder.Factory.create("Startup")
                .putObject("extend1", AppInfo.isLocked())
                .putString("extend2", "4.2.8")
                .track()
    }
}
