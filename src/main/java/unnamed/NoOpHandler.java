/*
 * Shared singleton that does nothing on remove and reports every throwable as not retryable; its
 * text form comes from a string resource.
 */
package unnamed;

public final class NoOpHandler implements Removable, ThrowablePredicate {
    public static final NoOpHandler INSTANCE;

    static {
        INSTANCE = new NoOpHandler();
    }

    private NoOpHandler() {
        super();
    }

    @Override
    public void remove() {
    }

    @Override
    public boolean isRetryable(Throwable error) {
        return false;
    }

    @Override
    public String toString() {
        return Strings2.StringResources.get(3798);
    }
}
