/*
 * One sharing entry: a channel name, an image url to show, and the url to share.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class Share : BaseVm() {
    private var channel: String? =null

    /**
     * 图片要显示的地址
     */
    private var imgurl: String? = null
    private var shareUrl: String? = null
}
