package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A frame of a suspended computation. invokeSuspend runs the next step; when the step finishes
 * instead of suspending, its result goes on to the completion, frame by frame.
 */
public abstract class ContinuationImpl implements Continuation2<Object> {
    private final Continuation2<Object> completion;

    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation2<?> completion) {
        this.completion = (Continuation2<Object>) completion;
    }

    public Continuation2<Object> getCompletion() {
        return completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /**
     * Returns the step's result, or COROUTINE_SUSPENDED when the step suspended.
     */
    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        // A loop rather than recursion, so that a long chain of finished frames does not grow
        // the stack.
        ContinuationImpl current = this;
        Object param = result;
        while (true) {
            Continuation2<Object> completion = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ErrorHandler.createFailure(e);
            }
            if (completion instanceof ContinuationImpl) {
                current = (ContinuationImpl) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
