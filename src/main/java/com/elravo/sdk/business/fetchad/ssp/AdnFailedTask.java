/*
 * Runnable that finishes a failed ad source load on the serial node, unless that source's timeout
 * already fired.
 */
package com.elravo.sdk.business.fetchad.ssp;

import android.os.SystemClock;

class AdnFailedTask implements Runnable {
    AdnFailedTask(AdnLoadCallback outer) {
        this.outer = outer;
    }

    final AdnLoadCallback outer;

    @Override
    public void run() {
        // Cancelling first keeps the timeout task from also calling onAdnDone for this source.
        outer.fetchNode.cancelTask(outer.timeoutTask);
        if (outer.fetchNode.isTimedOut(outer.adn)) {
            // 超时之后不再处理回调
            return;
        }

        outer.fetchNode.decrementTimeout(outer.adn, SystemClock.uptimeMillis() - outer.startTime);
        outer.fetchNode.onAdnDone(outer.adn);
    }
}
