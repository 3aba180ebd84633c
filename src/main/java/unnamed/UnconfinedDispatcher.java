/*
 * Singleton dispatcher whose isDispatchNeeded always returns false. dispatch() throws
 * UnsupportedOperationException unless the context carries a CoroutineElement, and
 * limitedParallelism always throws it.
 */
package unnamed;

public final class UnconfinedDispatcher extends CoroutineDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    private UnconfinedDispatcher() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return false;
    }

    // Dispatching is only accepted when the context carries the element; otherwise it is unsupported.
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        CoroutineElement element = (CoroutineElement) context.get(CoroutineElement.KEY);
        if (element == null) {
            throw new UnsupportedOperationException(Res.strings.get(7525));
        }
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Unsupported for every parallelism value.
        throw new UnsupportedOperationException(Res.strings.get(7526));
    }

    @Override
    public String toString() {
        return Res.strings.get(7527);
    }
}
