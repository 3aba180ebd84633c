package unnamed;

/**
 * Starts and wraps continuations.
 */
public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    /**
     * The continuation bound to the dispatcher of its context, so that resuming it runs on that
     * dispatcher; the continuation itself when the context has no dispatcher.
     */
    public static <T> Continuation2<T> intercepted(Continuation2<T> continuation) {
        CoroutineDispatcher dispatcher = continuation.getContext().get(CoroutineDispatcher.Key);
        return dispatcher == null || continuation instanceof ValueHolder ? continuation : new ValueHolder<>(dispatcher, continuation);
    }

    /**
     * A continuation that, when resumed the first time, calls block with receiver and itself;
     * what block returns, unless it suspends, goes to completion.
     */
    @SuppressWarnings("unchecked")
    public static <R> Continuation2<UnitResult> createCoroutine(final Matcher2 block, final R receiver, Continuation2<?> completion) {
        ContinuationImpl start = new ContinuationImpl(completion) {
            private int label;

            @Override
            public Object invokeSuspend(Object result) {
                ErrorHandler.throwOnFailure(result);
                if (label == 0) {
                    label = 1;
                    return block.invoke(receiver, this);
                }
                return result;
            }
        };
        return (Continuation2<UnitResult>) (Continuation2<?>) start;
    }
}
