/*
 * Turns an RxJava interval into a per-second countdown delivered on the main thread, remembering
 * the latest subscription so dispose can cancel it.
 */
package com.sm.sbml.sys.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class CountdownTimer {
    companion object {
        fun newInstance() = CountdownTimer()
    }

    private var disposable: Disposable? = null

    fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    fun startCountdown(count: Long, callback: Callback<Long>?) {
        // A non-positive count starts nothing, so neither onNext nor onComplete is ever called.
        if (count <= 0) {
            return
        }

        // intervalRange emits countTime ticks, the first at once and then one per second; for
        // count 3 the ticks 0 to 3 reach onNext as 3, 2, 1, 0, and then onComplete fires.
        val countTime = count + 1 // 需要执行总次数
        Observable
            .intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    callback?.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    // Only the latest subscription is stored, so dispose cancels just the most
                    // recently started countdown.
                    disposable = d
                }

                override fun onNext(time: Long) {
                    // 更新时间
                    callback?.onNext(count - time)
                }

                override fun onError(e: Throwable) {
                    callback?.onError()
                }
            })
    }

    interface Callback<T> {
        fun onNext(time: T)
        fun onComplete()
        fun onError()
    }
}
