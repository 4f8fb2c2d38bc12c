/*
 * Carries a user's sharing data as nullable strings (background image, nickname, share link, QR
 * code link, head image and user id), with a readable toString.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class ShareInfo : BaseVm() {
    private var bgimage //背景图片链接
            : String? = null

    private var nickName: String? = null

    private var shareH5 //分享链接
            : String? = null
    private var shareQrCode //分享二维码链接
            : String? = null

    private var userHeadImg: String? = null
    private var userId: String? = null

    /**
     * Prints userId first rather than following declaration order; a null field shows as the text
     * null inside quotes, e.g. userId='null'.
     */
    override fun toString(): String {
        return "ShareInfo{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userHeadImg='" + userHeadImg + '\'' +
                ", shareQrCode='" + shareQrCode + '\'' +
                ", shareH5='" + shareH5 + '\'' +
                ", bgimage='" + bgimage + '\'' +
                '}'
    }
}
