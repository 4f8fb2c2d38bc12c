/*
 * Holds one home-page entry: content text, a jump url, a login-required flag, an icon and a
 * description.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class HomeAct : BaseVm() {
    private var content: String? = null

    //跳转内容
    private var url: String? = null

    //是否需要登录
    private var needLogin = false
    private var icon: String? = null

    //描述
    private var desc: String? = null
}
