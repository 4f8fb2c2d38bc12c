/*
 * Home scratch-card data: amount, countdown, card counts, an ad list and the feed of VmLucky
 * cards, with TYPE_ constants for the card kinds.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

/**
 * 首页刮奖，包括feed流和刮奖exp变量
 */
class VmLuckyIndex : BaseVm() {
    private var amount = 0
    private var countDown: Long = 0
    private var scrapingCardNum = 0
    private var used = 0
    private var adArr: List<Int>? = null

    //首页刮奖，包括feed流和刮奖exp变量
    private var feed: List<VmLucky>? = null

    class VmLucky : BaseVm() {
        private var url : String? = null
        var type = 0 // 1 权限解锁，2 任务解锁
            private set
        /**
         * For example, index 4 is the middle card of the second row, and index 6 is the single
         * card of the third row.
         */
        private var index = 0 // 0-6  第一行0,1,2 第二行3，4，5  第三行6
        private var isUnlock = 0 // 0 没有金额
        private var num = 0 // 解锁条件 如搜索15条视频
        private var limitNum = 0 // 每日上限5次


        @Transient
        private var isClickVideoBtn = false
    }


    /**
     * These values match VmLucky.type: 0 is a normal card, 1 a permission-unlock card, and 2 a
     * task-unlock card.
     */
    companion object {
        const val TYPE_NORMAL_CARD = 0
        const val TYPE_LOCK_CARD = 1
        const val TYPE_TASK_CARD = 2
    }
}
