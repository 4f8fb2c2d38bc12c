package com.sm.sbml.bus.net.model

/** 看新闻  */
class VmReadNews : BaseVm() {
    /** 红利金额  */
    private var amount = 0

    /**
     * These counts and durations are filled in by gson from the response, and until then the
     * defaults are 0 or false.
     */
    private var availExhausted = false

    /**视频阅读总时长 秒  */
    private var readTime = 0

    /** 视频观看时长要求 秒  */
    private var videoTime = 0

    /** 小视频观看时长要求 秒  */
    private var smallVideoTime = 0

    /** 距离下次开宝箱的时长 秒  */
    private var timeCountDown: Long = 0
    /** 可开启宝箱总数 个  */
    private var totalTimes = 0

    /** 剩余总个数 个  */
    private var totalTimesLeft = 0

    /** 已开启宝箱个数 个  */
    private var totalTimesGot = 0

    companion object {
        /**
         * hasShowTip lives in the companion object, so it is shared by all instances and is not
         * part of the serialized fields.
         */
        @Transient
        private var hasShowTip = false
    }
}
