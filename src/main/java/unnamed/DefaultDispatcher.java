/*
 * Sends every task to one WorkerScheduler that is built from the pool sizes, idle keep-alive and
 * name given at construction; close shuts that scheduler down.
 */
package unnamed;

public class DefaultDispatcher extends CloseableDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public WorkerScheduler scheduler;

    public DefaultDispatcher() {
        // Takes its pool sizes and keep-alive from TimeConstants.
        this(TimeConstants.CORE_POOL_SIZE, TimeConstants.MAX_POOL_SIZE, TimeConstants.IDLE_WORKER_KEEP_ALIVE_NS, z.f.a(1025));
    }

    public DefaultDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // Created once per dispatcher; every dispatch, dispatchYield and close call uses this same
        // instance.
        this.scheduler = new WorkerScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context argument is ignored. This call and dispatchYield differ only in the boolean
        // (false here, true there) and the trailing int (6 here, 2 there).
        WorkerScheduler.dispatchWithDefaults(this.scheduler, block, null, false, 6);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        WorkerScheduler.dispatchWithDefaults(this.scheduler, block, null, true, 2);
    }

    @Override
    public void close() {
        this.scheduler.close();
    }
}
