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
     * Converts a fractional ecpm by truncation, so 12.9 is passed on as 12. Completion is
     * reported once; only a failed conversion falls back to an ecpm of 0.
     */
    fun videoComplete(ecpm: Double) {

        val value = try {

            ecpm.toInt()
        } catch (e: java.lang.Exception) {
            ExceptionReporter.reportException(Throwable("【ecpm转化异常】${e.localizedMessage}"))
            e.printStackTrace()
            0
        }
        //视频播放完成
        videoComplete(value)
    }
}
