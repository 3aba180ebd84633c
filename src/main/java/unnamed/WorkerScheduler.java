package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The worker threads behind DefaultDispatcher: up to maxPoolSize threads, idle ones ending after
 * the keep-alive time.
 */
public final class WorkerScheduler {
    private final ThreadPoolExecutor executor;

    public WorkerScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, final String schedulerName) {
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new SynchronousQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, schedulerName);
                    thread.setDaemon(true);
                    return thread;
                });
    }

    /**
     * Runs block on a worker. tailDispatch is a hint to run it after the current task; the pool
     * has no per-worker queue, so it does not change the order here.
     */
    public void submit(Runnable block, Resettable taskContext, boolean tailDispatch) {
        executor.execute(new ScheduledRunnable(block, System.nanoTime(), taskContext));
    }

    /**
     * Mask bit 2 means taskContext was not given (non-blocking), bit 4 that tailDispatch was not
     * (false).
     */
    public static void dispatchWithDefaults(WorkerScheduler scheduler, Runnable block, Resettable taskContext, boolean tailDispatch, int mask) {
        if ((mask & 2) != 0) {
            taskContext = TimeConstants.nonBlocking;
        }
        if ((mask & 4) != 0) {
            tailDispatch = false;
        }
        scheduler.submit(block, taskContext, tailDispatch);
    }

    public void close() {
        executor.shutdown();
    }
}
