package unnamed;

/**
 * A continuation bound to the dispatcher of its context: resuming it hands the result to the
 * dispatcher, which runs the task that resumes the wrapped continuation there.
 */
public final class ValueHolder<T> extends ResumableTask<T> implements Continuation2<T> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation2<T> continuation;
    /** The thread-context elements of the context: their count, or the single element. */
    public final Object countOrElement;
    /** The result waiting for the dispatched task. */
    public Object result;

    public ValueHolder(CoroutineDispatcher dispatcher, Continuation2<T> continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.countOrElement = continuation.getContext().fold(0, ThreadContextKt.countElements);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public Continuation2<T> createContinuation() {
        return this;
    }

    @Override
    public Object compute() {
        Object state = result;
        result = null;
        return state;
    }

    /**
     * Dispatches when the dispatcher asks for it; otherwise resumes the wrapped continuation on
     * this thread.
     */
    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            this.result = ErrorHandler.getCOMPLETION_SUCCESS(result, null);
            this.resumeMode = 0;
            dispatcher.dispatch(context, this);
        } else {
            continuation.resumeWith(result);
        }
    }
}
