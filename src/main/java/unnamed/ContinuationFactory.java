package unnamed;

/**
 * Starts and wraps continuations.
 */
public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    /**
     * The continuation itself: it resumes on the thread that resumes it. Callers that need a
     * dispatcher hand the work to it themselves.
     */
    public static <T> Continuation2<T> intercepted(Continuation2<T> continuation) {
        return continuation;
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
