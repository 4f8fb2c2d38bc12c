/*
 * Loads through PopAdController with AdPositions.BANNER as the ad type. Loading starts in the
 * parent's init as soon as create returns, and this class adds lambda setters for the loaded and
 * failed listeners.
 */
package com.sm.sbml.core.ad.controller

import android.app.Activity
import android.view.ViewGroup
import com.meltezo.adsdkgroup.config.AdPositions
import com.meltezo.adsdkgroup.model.CAdData
import com.sm.sbml.sys.utils.Callback

/** A banner ad: loads as the popup ad does, from the banner source. */
class BannerAdController(
    activity: Activity, posName: String?, adPage: Int, container: ViewGroup?, code: Int, widthDp: Int, heightDp: Int
) : PopAdController(activity, posName, adPage, container, code, widthDp, heightDp, AdPositions.BANNER) {

    /**
     * Wraps the lambda in a Callback, the type that setAdListener takes.
     */
    fun setLoadedListener(listener: (CAdData<*>) -> Unit) = setAdListener(Callback(listener))

    fun setFailedListener(listener: (String) -> Unit) = setErrorListener(listener)

    companion object Factory {
        fun create(activity: Activity, posName: String?, adPage: Int, container: ViewGroup?, code: Int, widthDp: Int, heightDp: Int) =
            BannerAdController(activity, posName, adPage, container, code, widthDp, heightDp)
    }
}
