/*
 * Each numbered thread is made on first use and lives for the whole process. runOnThread runs a
 * task inline when the caller already is that thread. Delayed tasks are kept by their Runnable, so
 * removeRunnable can cancel one before it starts.
 */
package com.elravo.sdk.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's threads: a worker pool (sdkExecutor) and one single thread per numbered id (2 is the fetch thread that
 * runs the serial fetch and its timeouts).
 */
public class ThreadUtil {
    public static final ExecutorService sdkExecutor = Executors.newCachedThreadPool();

    /**
     * One scheduled executor per id; the lock in thread stops two callers from making two
     * executors for the same id.
     */
    private static final Map<Integer, ScheduledExecutorService> THREADS = new ConcurrentHashMap<>();
    /**
     * The thread behind each id, recorded when its executor creates it, so runOnThread can compare
     * against it.
     */
    private static final Map<Integer, Thread> THREAD_OF = new ConcurrentHashMap<>();
    private static final Map<Runnable, ScheduledFuture<?>> DELAYED = new ConcurrentHashMap<>();

    private static ScheduledExecutorService thread(final int id) {
        ScheduledExecutorService s = THREADS.get(id);
        if (s == null) {
            synchronized (THREADS) {
                s = THREADS.get(id);
                if (s == null) {
                    s = Executors.newSingleThreadScheduledExecutor(r -> {
                        Thread t = new Thread(r, "noah-thread-" + id);
                        // Daemon threads do not keep the JVM from exiting.
                        t.setDaemon(true);
                        THREAD_OF.put(id, t);
                        return t;
                    });
                    THREADS.put(id, s);
                }
            }
        }
        return s;
    }

    public static void runOnWorker(Runnable r) {
        sdkExecutor.execute(r);
    }

    /** Runs now when already on that thread, else posts it there. */
    public static void runOnThread(int id, Runnable r) {
        // Before an id's thread exists, get returns null, which no current thread equals, so the
        // task is posted.
        if (Thread.currentThread() == THREAD_OF.get(id)) {
            r.run();
        } else {
            post(id, r);
        }
    }

    public static void post(int id, Runnable r) {
        thread(id).execute(r);
    }

    public static void postDelayed(int id, final Runnable r, long delayMs) {
        DELAYED.put(r, thread(id).schedule(() -> {
            DELAYED.remove(r);
            r.run();
        }, delayMs, TimeUnit.MILLISECONDS));
    }

    public static void removeRunnable(Runnable r) {
        ScheduledFuture<?> f = DELAYED.remove(r);
        if (f != null) {
            // cancel(false) lets a task that has already started run to its end.
            f.cancel(false);
        }
    }
}
