/*
 * Holds the extension settings of one ad as private mutable fields: text, URL strings, URL lists,
 * integer codes and flags. Each field starts as null, 0 or false. The class declares no accessors
 * or methods of its own, so all reads and writes happen outside this file. Two fields are marked
 * transient, which keeps them apart from the rest.
 */
package com.sm.sbml.bus.net.remote.model.ad

import com.sm.sbml.bus.net.model.BaseVm

class ADExt : BaseVm() {
    private var posId: String? = null
    private var adSource: String? = null
    private var adTag: String? = null
    private var gdtDownload = 0
    private var clkUrl: String? = null
    private var deeplinkUrl: String? = null
    private var preType = 0
    private var showCtaButton = false
    private var showAdSource = 0
    private var activationTime = 0
    private var shareType = 0
    private var bakPosId: String? = null
    private var templateImgSize = 0
    private var defaultAdTwiceJump = 0
    private var twiceJump = false
    private var title: String? = null
    private var url: String? = null
    private var content: String? = null
    /**
     * Nullable list, so a missing value (null) stays distinct from an empty list.
     */
    private var imgUrl: List<String>? = null
    private var adIcon: String? = null
    private var jumpTimes = 0
    private var iconRight = 0
    private var logoUrl: String? = null
    /**
     * Impression and click tracking URL lists. Like the other list fields, they may be null.
     */
    private var impTrackUrl: List<String>? = null
    private var clkTrackUrl: List<String>? = null
    private var openType = false
    private var readTime = 0
    private var rewardGold = 0
    private var rewardType = 0
    private var deeplinkPkgName: String? = null
    private var appPkgName: String? = null
    private var deeplinkOpenType: String? = null
    private var detail: String? = null
    private var buttonDesc: String? = null
    private var goldCondition = 0
    private var onlyDeeplink = 0
    private var shareTimes = 0
    private var shareImgUrl: String? = null
    private var shareReadGold = 0
    private var detailPageShare = false
    private var downloadUrl: String? = null
    private var newOpenType = 0
    private var twiceJumpTime = 0
    private var playNum = 0
    private var videoSize: String? = null
    private var appId: String? = null
    private var styleType = 0
    private var viewId: String? = null
    private var timeReward = false
    /**
     * Five monitor URL lists, one for each stage of an app's download, install and activation.
     */
    private var appActiveMonitorUrls: List<String>? = null
    private var startDownloadMonitorUrls: List<String>? = null
    private var finishDownloadMonitorUrls: List<String>? = null
    private var startInstallMonitorUrls: List<String>? = null
    private var endInstallMonitorUrls: List<String>? = null
    private var style = 0
    private var extendType = 0
    @Transient
    private var hasClick = false

    @Transient
    private var clickId: String? = null
}
