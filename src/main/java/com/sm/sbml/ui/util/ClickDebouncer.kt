/*
 * Debounces view clicks by keeping each view's minimum interval and last click time in view tags.
 * clickWithTrigger stores the interval and installs a listener; each click compares the time since
 * the last recorded click with that interval, runs the block only if it is long enough, and can
 * play a scale bounce first. The setDebouncedClickListener forms all forward to clickWithTrigger.
 */
package com.sm.sbml.ui.util

import android.view.View

import com.sm.sbml.R

object ClickDebouncer {

    /**
     * 检查当前点击事件是否应该允许执行
     *
     * @return true: 允许执行
     * false: 应该忽略（在防抖间隔内）
     */
    private fun <T : View> isClickAllowed(view: T): Boolean {
        val currentTime = System.currentTimeMillis()
        // The time is recorded even for a rejected click, so with 500 ms, clicks at 1000, 1300 and
        // 1700 ms run only the first, as each gap counts from the previous click.
        val interval = currentTime - getLastClickTime(view)

        // 如果间隔小于防抖时间，则不允许执行
        val allowed = interval >= getClickInterval(view)

        // 更新最后点击时间
        setLastClickTime(view, currentTime)

        return allowed
    }

    /**
     * 执行带防抖的点击操作
     *
     * @param action 要执行的操作
     */
    private fun <T : View> performDebouncedClick(
        view: T,
        needAnimation: Boolean,
        action: (T) -> Unit,
        clickedView: View
    ) {
        if (isClickAllowed(view)) {
            if (needAnimation) {
                with(UiUtils) { view.playScaleBounce() }
            }
            action(view)
        }

    }

    // 获取点击间隔时间（默认值设置为-1）
    private fun <T : View> getClickInterval(view: T): Long {
        // Without a tag the interval is -1, so any click passes.
        return view.getTag(R.id.click_interval) as Long? ?: -1L
    }

    // 获取上次点击时间（默认为0）
    private fun <T : View> getLastClickTime(view: T): Long {
        return view.getTag(R.id.last_click_time) as Long? ?: 0L
    }

    // 设置点击间隔时间
    private fun <T : View> setClickInterval(view: T, interval: Long) {
        view.setTag(R.id.click_interval, interval)
    }

    // 设置上次点击时间
    private fun <T : View> setLastClickTime(view: T, time: Long) {
        view.setTag(R.id.last_click_time, time)
    }

    // 扩展函数：为View设置带防抖功能的点击监听器
    fun <T : View> T.clickWithTrigger(
        interval: Long = 500,
        needAnimation: Boolean = false,
        block: (T) -> Unit
    ) {
        setClickInterval(this, interval)
        setOnClickListener { performDebouncedClick(this, needAnimation, block, it) }
    }
    // The callers' names for clickWithTrigger: as an extension, and with the view passed first.
    fun <T : View> T.setDebouncedClickListener(interval: Long = 500, needAnimation: Boolean = false, onClickBlock: (T) -> Unit) =
        clickWithTrigger(interval, needAnimation, onClickBlock)

    fun <T : View> T.setDebouncedClickListener(onClickBlock: (T) -> Unit) = clickWithTrigger(block = onClickBlock)

    /**
     * The JVM name keeps this from clashing with the extension overload, which compiles to the
     * same static signature.
     */
    @JvmName("setDebouncedClickListenerOn")
    fun <T : View> setDebouncedClickListener(view: T, interval: Long = 500, needAnimation: Boolean = false, onClickBlock: (T) -> Unit) =
        view.clickWithTrigger(interval, needAnimation, onClickBlock)
}
