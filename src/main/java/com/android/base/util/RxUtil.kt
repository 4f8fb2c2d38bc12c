package com.android.base.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the io scheduler, results on the main thread. */
object RxUtil {

    @JvmStatic
    fun <T> schedulerHelper(): ObservableTransformer<T, T> = ObservableTransformer {
        // Upstream runs on io; everything after this transformer, including subscribers, runs on
        // the main thread.
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = schedulerHelper()
}
