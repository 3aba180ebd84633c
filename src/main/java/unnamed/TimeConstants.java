package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Sizes of the shared worker pool, and the task context of blocks that may block their thread.
 */
public final class TimeConstants {
    public static final int CORE_POOL_SIZE = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    public static final int MAX_POOL_SIZE = 2097150;
    public static final long IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(60);

    /** Its size, the task mode, is 1: probably blocking. Nothing is left to clear after a task. */
    public static final Resettable resettable = new Resettable() {
        @Override
        public void clear() {
        }

        @Override
        public int size() {
            return 1;
        }
    };

    /** Mode 0: blocks that do not block their thread. */
    public static final Resettable nonBlocking = new Resettable() {
        @Override
        public void clear() {
        }

        @Override
        public int size() {
            return 0;
        }
    };

    private TimeConstants() {
    }
}
