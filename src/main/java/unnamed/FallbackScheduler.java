package unnamed;

/**
 * The delay source used when the main dispatcher is missing or cannot delay.
 */
public final class FallbackScheduler implements Cancellable {
    public static final FallbackScheduler INSTANCE = new FallbackScheduler();

    private FallbackScheduler() {
    }
}
