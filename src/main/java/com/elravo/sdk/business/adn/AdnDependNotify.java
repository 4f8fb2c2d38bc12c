package com.elravo.sdk.business.adn;

import com.elravo.api.ISdkCreateAdnNotify;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.util.TaskExecutor;

/**
 * Receives the dependency-load result for one adn and forwards success and hasManualTask to
 * AdnDependLoadedTask.
 */
final class AdnDependNotify implements ISdkCreateAdnNotify.ILoadAdnDependResult {
    final ServerConfig config;
    final AdRequest request;
    final AdnCreator.AdnCreateCallback callback;
    final AdnCreator.AdnCreateCallback extraCallback;
    final int adnId;
    final String adTag;
    final TaskExecutor executor;

    @Override
    public void loadDependComplete(final boolean success, final boolean hasManualTask) {
        // The task reads config, request, callback and adTag from this object when it runs.
        final Runnable task = new AdnDependLoadedTask(this, success, hasManualTask);
        // Without an executor, or when AdnCreator.isConcurrentInitWhitelisted passes for this request and adn id,
        // the follow-up runs on the calling thread right away; otherwise it is handed to the
        // executor.
        if (this.executor == null || AdnCreator.isConcurrentInitWhitelisted(this.request, this.adnId)) {
            if (this.executor != null) {
                // Lifecycle 67 with adn key and slot id is logged only when an executor existed
                // but was skipped.
                this.request.recordLifeCycle(67, new String[]{this.config.getAdnKey(), this.config.getSlotId()});
            }
            task.run();
            return;
        }
        // On the executor the task counts as one of its running tasks, so anything queued with
        // runWhenComplete waits for it, unless the timeout passes first.
        this.executor.execute(task);
    }

    AdnDependNotify(final ServerConfig config, final AdRequest request, final AdnCreator.AdnCreateCallback callback,
            final AdnCreator.AdnCreateCallback extraCallback, final int adnId, final String adTag,
            final TaskExecutor executor) {
        this.config = config;
        this.request = request;
        this.callback = callback;
        this.extraCallback = extraCallback;
        this.adnId = adnId;
        this.adTag = adTag;
        this.executor = executor;
    }
}
