package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The limits of a connection pool: how many idle connections it keeps, and for how long, with the
 * scheduler that runs its cleanup.
 */
public final class ExecutorPool {
    public final TaskScheduler taskScheduler;
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;

    public ExecutorPool(TaskScheduler taskScheduler, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        if (keepAliveDuration <= 0L) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        }
        this.taskScheduler = taskScheduler;
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }
}
