package com.elravo.sdk.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a group of tasks on the worker pool; what is handed to runWhenComplete runs once all of them have ended or
 * the timeout has passed, whichever comes first (a timeout of 0 or less does not wait).
 */
public class TaskExecutor {
    private final long timeoutMs;
    private final List<Runnable> waiting = new ArrayList<>();
    private int running;
    private boolean complete;

    public TaskExecutor(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public static void runAsync(Runnable r) {
        ThreadUtil.runOnWorker(r);
    }

    public void executeAll(List<Runnable> tasks) {
        synchronized (this) {
            // running is raised for all tasks before any is submitted, so one that ends early
            // cannot bring it to zero while others are still unsubmitted.
            running += tasks.size();
        }
        for (Runnable task : tasks) {
            submit(task);
        }
        if (timeoutMs <= 0 || tasks.isEmpty()) {
            complete();
        } else {
            ThreadUtil.postDelayed(3, this::complete, timeoutMs);
        }
    }

    public void execute(Runnable task) {
        synchronized (this) {
            running++;
        }
        submit(task);
    }

    private void submit(final Runnable task) {
        ThreadUtil.runOnWorker(() -> {
            try {
                task.run();
            } finally {
                boolean last;
                synchronized (TaskExecutor.this) {
                    // Reaching zero calls complete, also for tasks given to execute after the
                    // timeout has passed.
                    last = --running == 0;
                }
                if (last) {
                    complete();
                }
            }
        });
    }

    public void runWhenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        // Once complete, r runs at once on the caller's thread.
        r.run();
    }

    /**
     * May run more than once, from the timeout and from the last task; waiting is cleared under
     * the lock, so each runnable runs only once.
     */
    private void complete() {
        List<Runnable> toRun;
        synchronized (this) {
            complete = true;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
