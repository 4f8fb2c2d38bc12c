package org.cocos2dx.javascript.bridge

/**
 * 主 界面实现
 */
interface MainFunction {
    fun afterUserGuide()

    fun userInfo()

    fun logout()

    /**
     * 展示广告图
     *
     * @param left   距离屏幕左边
     * @param top    离顶上距离
     * @param right  离屏幕右边
     * @param bottom 离底部距离
     * @param posName 广告位 id
     */
    fun showAdImage(left: Int, top: Int, right: Int, bottom: Int, posName: String)

    /**
     * 关闭第广告图
     */
    fun hideAdImage()

    /**
     * 关闭游戏界面外的背景资源
     */
    fun hideBackground()

    fun goKefu()

    /**
     * The type is a string chosen by the caller.
     */
    fun goPage(type: String)

    fun addEventCalendar(json: String)

    /**
     * 展示横幅广告
     */
    fun showBanner(posName: String)

    /**
     * 关闭横幅广告
     */
    fun hideBanner()

    fun reLogin()
}
