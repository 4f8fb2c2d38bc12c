/*
 * Runnable that records a successful ad source load on the serial node. It cancels the source's
 * timeout and drops results that arrive after it fired. Otherwise it may cache the adapters,
 * updates the counters and price state, and then either starts the next source or reports.
 */
package com.elravo.sdk.business.fetchad.ssp;

import android.os.SystemClock;

import java.util.List;

class AdnLoadedTask implements Runnable {
    AdnLoadedTask(AdnLoadCallback outer, List adapters) {
        this.outer = outer;
        this.adapters = adapters;
    }

    final AdnLoadCallback outer;
    final List adapters;

    @Override
    public void run() {
        outer.fetchNode.cancelTask(outer.timeoutTask);
        if (outer.fetchNode.isTimedOut(outer.adn)) {
            // 超时之后不再处理回调
            return;
        }

        if (!outer.fetchNode.adRequest.getRequestInfo().disableSyncAdStore) {
            // 未禁用sync-store写入时缓存加载成功的adapter
            SyncAdStore.save(adapters);
        }

        outer.fetchNode.loadedCount++;
        outer.fetchNode.finishedCount++;
        // loadNext passes this to the interceptor when deciding whether to stop the chain.
        outer.fetchNode.priceQualified = outer.fetchNode.hasAdapterAboveFloor(outer.adn);
        //加载成功,移除当前广告的adn
        outer.fetchNode.loadingAdns.remove(outer.adn);
        outer.fetchNode.decrementTimeout(outer.adn, SystemClock.uptimeMillis() - outer.startTime);

        // If no next source starts, notifyResult checks isFinished, which the success just counted
        // can already satisfy.
        if (!outer.fetchNode.loadNext()) {
            outer.fetchNode.notifyResult();
        } else {
            // 已发起下一个请求，提高加载上限以继续串行拉取
            outer.fetchNode.loadLimit++;
        }
    }
}
