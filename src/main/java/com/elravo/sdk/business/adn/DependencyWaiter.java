/*
 * A shared singleton. When nothing is waiting, a request goes on at once; otherwise it is queued
 * behind the earlier waiters. isPending reports whether any are queued.
 */
package com.elravo.sdk.business.adn;

import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.ArrayList;
import java.util.List;

/** Holds requests that must wait for other dependency loads; with none pending a request goes on at once. */
public class DependencyWaiter {
    public interface Listener {
        void onReady(List<ServerConfig> entries);
    }

    private static final DependencyWaiter INSTANCE = new DependencyWaiter();
    private final List<Runnable> waiting = new ArrayList<>();

    public static DependencyWaiter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPending() {
        return !waiting.isEmpty();
    }

    /**
     * The emptiness check and the add share one lock, so no request can slip in between them. The
     * immediate onReady call runs outside the lock, on the caller's thread.
     */
    public void waitForDependencies(AdRequest request, final List<ServerConfig> entries, final Listener listener) {
        synchronized (this) {
            if (!waiting.isEmpty()) {
                waiting.add(() -> listener.onReady(entries));
                return;
            }
        }
        listener.onReady(entries);
    }
}
