/*
 * Builds the customer-service page URL from the configured base address, adding the user id,
 * product and a fixed version, then opens it in the in-app browser activity.
 */
package com.sm.sbml.activity

import android.app.Activity
import com.android.base.application.AppConfig
import com.sm.sbml.bus.page.BrowserManorActvity
import com.sm.sbml.helper.UrlBuilder
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.storage.UserData

class CustomerServiceAction : ActivityAction() {
    override fun handle(activity: Activity) {
        // If UrlBuilder.obtain returns null, url stays null and is still passed to open().
        var url = UrlBuilder.obtain(BusConfig.getKfUrl())?.run {
            // Each appendParam runs on the builder from obtain(); getUrl() is the last expression,
            // so its result becomes url.
            appendParam("userId", UserData.getUserId())
            appendParam("product", AppConfig.getInstance().getProduct())
            appendParam("version", "1.0.1")
            getUrl()
        }
        BrowserManorActvity.open(activity, url, true, 3)
    }
}
