/*
 * A single daemon thread that runs submitted tasks one at a time in submission order, and does not
 * keep the process alive. getExecutor returns the same service, so tasks given there and through
 * execute share one queue.
 */
package com.norvabex.sspsdk.executor;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's one worker thread, in order; results go back to the main looper. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ssp-worker");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * This is the main looper, not the worker's: callers post results to it.
     */
    public static Looper getLooper() {
        return Looper.getMainLooper();
    }

    public static Executor getExecutor() {
        return WORKER;
    }

    public void execute(Runnable task) {
        WORKER.execute(task);
    }
}
