package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmApprenticeIndex : BaseVm() {
    // 图片链接
    var prenticeImg: String? = null
        private set
    // 昵称
    var prenticeName: String? = null
        private set
    // 日收益
    private var prenticeMoney: Long = 0
    private var status = 0
    // 类型
    var type = 0
    private var currentGrade = 0
    // 邀请时间
    var createTime: Long = 0
        private set

    // 金币等级
    var fixedAmount = 0

    /**
     * This is shown as text in place of prenticeMoney, and it is empty until the server supplies
     * it.
     */
    var fakerPrenticeMoney = ""
        private set
    /**
     * This default label is kept when the response has no tag field.
     */
    var tag = "未激活"
        private set

    // The forms the caller uses (InviteRecordFragment); they take other JVM names than the accessors.
    @JvmName("prenticeNameOf") fun getPrenticeName() = prenticeName
    @JvmName("prenticeImgOf") fun getPrenticeImg() = prenticeImg
    @JvmName("fakerPrenticeMoneyOf") fun getFakerPrenticeMoney() = fakerPrenticeMoney
    @JvmName("tagOf") fun getTag() = tag
    @JvmName("createTimeOf") fun getCreateTime() = createTime
}
