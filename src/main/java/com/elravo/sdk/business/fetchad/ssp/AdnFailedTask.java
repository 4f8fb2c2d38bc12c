package com.elravo.sdk.business.fetchad.ssp;

import android.os.SystemClock;

class AdnFailedTask implements Runnable {
    AdnFailedTask(AdnLoadCallback outter) {
        outer = outter;
    }

    final AdnLoadCallback outer;

    @Override
    public void run() {
        // A failure cancels the timeout, then charges the elapsed time and moves to the next adn,
        // just as a timeout does.
        SerialFetchAdNode.access$14000(outer.fetchNode, outer.timeoutTask);
        if (outer.fetchNode.isTimedOut(outer.adn)) {
            // 超时之后不再处理回调
            return;
        }

        SerialFetchAdNode.access$13900(outer.fetchNode, outer.adn, SystemClock.uptimeMillis() - outer.startTime);
        SerialFetchAdNode.access$13800(outer.fetchNode, outer.adn);
    }
}
