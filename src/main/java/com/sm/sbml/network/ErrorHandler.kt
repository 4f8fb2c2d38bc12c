/*
 * Maps an API error code to user feedback: a toast, a timeout or login event on the event bus, or
 * both. It returns true for the listed codes. For any other code it shows the error's own message
 * and returns false.
 */
package com.sm.sbml.network

import com.android.base.net.exception.ApiException
import com.android.base.utils.ToastUtils
import com.sm.sbml.helper.EventBusHelper

object ErrorHandler {

    @JvmStatic
    fun handleError(error: ApiException?): Boolean {
        // Callers must pass a non-null error, because the !! throws on null before any code is
        // checked.
        val serviceCode = error!!.code
        return when (serviceCode) {
            1002 -> {
                ToastUtils.show("当前网络不可用，请检查网络连接")
                EventBusHelper.instance.postTimeout()
                true
            }
            1001, 1003 -> {
                ToastUtils.show("网络错误，请稍后重试")
                EventBusHelper.instance.postTimeout()
                true
            }
            401 -> {
                EventBusHelper.instance.postEvent("OTHER_DEVICE_LOGIN")
                true
            }
            1000 -> {
                ToastUtils.show("获取数据失败，请稍后再试")
                EventBusHelper.instance.postTimeout()
                true
            }
            1004 -> {
                EventBusHelper.instance.postTimeout()
                true
            }
            else -> {
                ToastUtils.show(error.displayMessage)
                false
            }
        }

    }
}
