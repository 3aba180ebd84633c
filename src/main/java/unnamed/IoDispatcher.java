/*
 * Dispatcher that sends both Executor.execute and coroutine dispatch calls to one shared
 * parallelism-limited view of MainDispatcher.INSTANCE. That view is built once, when the class
 * loads. Calls to limitedParallelism build a fresh view from MainDispatcher.INSTANCE instead of
 * narrowing the shared one. Closing is always refused.
 */
package unnamed;

import java.util.concurrent.Executor;

/*
 * Executor-backed dispatcher that forwards work to a parallelism-limited view of the IO scheduler.
 */
public final class IoDispatcher extends CloseableDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final CoroutineDispatcher dispatcher;

    static {
        CoroutineDispatcher unlimited = MainDispatcher.INSTANCE;
        int processors = Runtime.getRuntime().availableProcessors();
        // at least 64 threads, or one per available processor
        int parallelism = 64 < processors ? processors : 64;
        // The computed value is the default passed to a system-property lookup, and the lookup's
        // result sets the parallelism of the shared view.
        dispatcher = unlimited.limitedParallelism(SystemProps.systemPropDefault(Strings.INSTANCE.get(3879), parallelism, 0, 0, 12, null));
    }

    @Override
    public void execute(Runnable block) {
        // execute receives no coroutine context, so it dispatches with the empty context.
        EmptyContext context = EmptyContext.INSTANCE;
        dispatcher.dispatch(context, block);
    }

    private IoDispatcher() {
    }

    @Override
    public void close() {
        // Every call throws IllegalStateException, so this shared dispatcher cannot be shut down.
        throw new IllegalStateException(Strings.INSTANCE.get(3880).toString());
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatcher.dispatchYield(context, block);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        return MainDispatcher.INSTANCE.limitedParallelism(parallelism);
    }

    @Override
    public String toString() {
        return Strings.INSTANCE.get(3881);
    }
}
