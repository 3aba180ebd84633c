package unnamed;

/**
 * A block queued on a WorkerScheduler, with the time it was submitted and its task context.
 */
public abstract class DelayedTask implements Runnable {
    public long time;
    public Resettable resettable;

    public DelayedTask() {
        this(0L, TimeConstants.nonBlocking);
    }

    public DelayedTask(long time, Resettable resettable) {
        this.time = time;
        this.resettable = resettable;
    }
}
