/*
 * A single shared dispatcher whose dispatch and dispatchYield both submit the runnable to the
 * shared DefaultDispatcher's scheduler with the same Resettable. They differ only in the boolean
 * flag passed: false for dispatch, true for dispatchYield.
 */
package unnamed;

public final class MainDispatcher extends CoroutineDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher defaultDispatcher = NoCloseSink.instance;
        Resettable resettable = TimeConstants.resettable;
        defaultDispatcher.scheduler.submit(runnable, resettable, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher defaultDispatcher = NoCloseSink.instance;
        Resettable resettable = TimeConstants.resettable;
        defaultDispatcher.scheduler.submit(runnable, resettable, true);
    }

    private MainDispatcher() {
    }
}
