package com.norvabex.sspsdk.task;

/** The banner player's name for the SDK worker: the same thread as executor.TaskExecutor. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the task on, so work from both classes shares one queue and runs in order.
     */
    public void execute(Runnable task) {
        com.norvabex.sspsdk.executor.TaskExecutor.getInstance().execute(task);
    }
}
