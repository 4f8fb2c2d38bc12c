/*
 * One carousel entry with money, friend count and a nickname shortened for display.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmCarousel : BaseVm() {
    private var id: String? = null
    var money: String? = null
        private set
    private var photoUrl: String? = null
    private var nickName: String = ""

    var friendNum = 0
        private set
    // 昵称过长时截断为前四个字符加 ".."
    val displayNickName: String
        get() = if (nickName.length >= 5) {
            nickName.substring(0, 4) + ".."
        } else {
            nickName
        }
}
