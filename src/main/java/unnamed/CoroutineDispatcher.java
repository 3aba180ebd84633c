package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The context element that decides on which thread a block runs.
 */
public abstract class CoroutineDispatcher extends ContextElement {
    public static final CoroutineContext.Key2<CoroutineDispatcher> Key = new CoroutineContext.Key2<CoroutineDispatcher>() {
    };

    public CoroutineDispatcher() {
        super(Key);
    }

    /**
     * False lets the caller run the block on its own thread instead of calling dispatch.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    /**
     * Dispatches a block that gives way to others; by default the same as dispatch.
     */
    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    /**
     * A view of this dispatcher that runs at most parallelism blocks at the same time.
     */
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        return new LimitedDispatcher(this, parallelism);
    }

    private static final class LimitedDispatcher extends CoroutineDispatcher implements Runnable {
        private final CoroutineDispatcher dispatcher;
        private final int parallelism;
        private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger runningWorkers = new AtomicInteger();

        LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
            this.dispatcher = dispatcher;
            this.parallelism = parallelism;
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            queue.add(block);
            if (tryAddWorker()) {
                dispatcher.dispatch(this, this);
            }
        }

        private boolean tryAddWorker() {
            if (runningWorkers.incrementAndGet() > parallelism) {
                runningWorkers.decrementAndGet();
                return false;
            }
            return true;
        }

        /**
         * A worker: runs queued blocks until the queue is empty, then leaves, unless a block came
         * in meanwhile and a worker slot is still free.
         */
        @Override
        public void run() {
            do {
                Runnable task;
                while ((task = queue.poll()) != null) {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        ErrorHandler.handleException(EmptyContext.INSTANCE, e);
                    }
                }
                runningWorkers.decrementAndGet();
            } while (!queue.isEmpty() && tryAddWorker());
        }
    }
}
