/*
 * Finishes a dependency load for the adn of its parent notify. On success it initialises and
 * creates the adn with the parent's config, request and callback. A failed load, or any throwable
 * from that creation, ends with onAdnResult(null).
 */
package com.elravo.sdk.business.adn;

import com.elravo.logger.NHLogger;
import com.elravo.logger.util.RunLog;

/** Follow-up of a dependency load: on success the adn is initialised and created, otherwise it reports none. */
final class AdnDependLoadedTask implements Runnable {
    final AdnDependNotify parent;
    final boolean success;
    final boolean hasManualTask;

    AdnDependLoadedTask(AdnDependNotify parent, boolean success, boolean hasManualTask) {
        this.parent = parent;
        this.success = success;
        this.hasManualTask = hasManualTask;
    }

    @Override
    public void run() {
        if (!success) {
            // hasManualTask is used only in this log line.
            RunLog.e("ADNCreator", "load depend failed: %s, manual task: %b", parent.adTag, hasManualTask);
            parent.callback.onAdnResult(null);
            return;
        }
        try {
            AdnCreator.initAndCreateAdn(parent.config, parent.request, parent.callback);
        } catch (Throwable e) {
            // Catching Throwable keeps the callback answered even when creation throws.
            NHLogger.sendException(e);
            parent.callback.onAdnResult(null);
        }
    }
}
