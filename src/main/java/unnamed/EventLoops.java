package unnamed;

/**
 * One event loop per thread, made on first use. It queues the continuations resumed while an
 * unconfined resume is already running on that thread.
 */
public final class EventLoops {
    public static final EventLoops INSTANCE = new EventLoops();

    private final ThreadLocal<TaskEventLoop> loops = new ThreadLocal<>();

    private EventLoops() {
    }

    public TaskEventLoop current() {
        TaskEventLoop loop = loops.get();
        if (loop == null) {
            loop = new ThreadLoop();
            loops.set(loop);
        }
        return loop;
    }

    /**
     * The loop of the current thread. A block dispatched to it runs at once, on that thread.
     */
    private static final class ThreadLoop extends TaskEventLoop {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            block.run();
        }
    }
}
