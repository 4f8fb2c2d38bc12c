/*
 * Lets a click action run at most once per quiet window: the first click runs the callback and
 * locks further clicks until a one-second CountdownTimer completes.
 */
package com.sm.sbml.sys.utils

class ClickThrottle {
    private var canClick: Boolean = true
    private var timer: CountdownTimer? = null

    interface OnClickCallback {
        fun onClick()
    }

    fun onThrottledClick(callBack: OnClickCallback) {
        if (canClick) {
            canClick = false
            callBack.onClick()
            if (timer == null) {
                timer = CountdownTimer.newInstance()
            }
            timer!!.startCountdown(1, object : CountdownTimer.Callback<Long> {
                override fun onNext(time: Long) {
                }

                override fun onComplete() {
                    canClick = true
                }

                override fun onError() {
                }
            })
        } else {
            // A click while locked does not run the callback; it cancels the running countdown and
            // restarts it, so the lock lasts until about one second after the last click. timer is
            // non-null here because the lock is only set on the path that creates it.
            timer?.dispose()
            timer!!.startCountdown(1, object : CountdownTimer.Callback<Long> {
                override fun onNext(time: Long) {}
                override fun onComplete() {
                    canClick = true
                }
                override fun onError() {
                }
            })
        }
    }
}
