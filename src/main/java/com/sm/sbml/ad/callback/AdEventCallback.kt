/*
 * Callback contract reporting that a flow finished or was cancelled.
 */
package com.sm.sbml.ad.callback

interface AdEventCallback {
    /**
     * 完成
     */
    abstract fun onFinish()

    /**
     * 取消
     */
    abstract fun onCancel()
}
