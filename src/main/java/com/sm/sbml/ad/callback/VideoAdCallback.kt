package com.sm.sbml.ad.callback

import com.sm.sbml.sys.utils.ExceptionReporter

/**
 * @Description: 视频广告回调
 */
abstract class VideoAdCallback {
    abstract fun videoComplete(ecpm: Int)

    open fun videoSkipped() {

    }

    /**
     * Converts a fractional ecpm by truncation, so 12.9 is passed on as 12.
     */
    fun videoComplete(ecpm: Double) {

        try {

            //视频播放完成
            videoComplete(ecpm.toInt())
        } catch (e: java.lang.Exception) {
            // If the int callback itself throws, the fallback reports completion a second time
            // with an ecpm of 0, then logs the error.
            videoComplete(0)
            ExceptionReporter.reportException(Throwable("【ecpm转化异常】${e.localizedMessage}"))
            e.printStackTrace()
        }
    }
}
