package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Bridges a callback to a suspending caller. If the callback resumes before getResult is called,
 * getResult returns the result at once; otherwise getResult reports a suspension and the later
 * result goes to the delegate.
 */
public final class ResumableContinuation<T> implements Continuation2<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final Continuation2<? super T> delegate;
    public final int resumeMode;
    public ParamFunction<? super Throwable, ?> cancelHandler;
    private int decision = UNDECIDED;
    private Object result;

    public ResumableContinuation(Continuation2<? super T> delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /**
     * Keeps the handler that cancelling the call runs.
     */
    public void onCancel(ParamFunction<? super Throwable, ?> handler) {
        this.cancelHandler = handler;
    }

    public Object getResult() {
        synchronized (this) {
            if (decision == UNDECIDED) {
                decision = SUSPENDED;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        ErrorHandler.throwOnFailure(result);
        return result;
    }

    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (decision == UNDECIDED) {
                decision = RESUMED;
                this.result = result;
                return;
            }
        }
        delegate.resumeWith(result);
    }
}
