/*
 * Discards every event, so subscribing with it consumes a stream's values, errors and completion
 * without any effect.
 */
package com.sm.sbml.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 无副作用Observer - 忽略所有事件
 */
class SilentObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
