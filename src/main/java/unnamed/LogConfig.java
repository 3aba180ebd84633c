/*
 * Chooses the Cancellable used as logger once, at class load. When a boolean flag read through
 * ErrorHandler is on (default false), the selected provider is used if it is Cancellable and its
 * delegate is not a FailingDispatcher. Otherwise FallbackScheduler.INSTANCE is used.
 */
package unnamed;

public final class LogConfig {


    public static final boolean debugEnabled = ErrorHandler.getBoolean(Strings2.resources.get(1191), false);
    public static final Cancellable logger = debugEnabled ? log() : FallbackScheduler.INSTANCE;

    private static Cancellable log() {
        // Reading the default dispatcher initialises it before the provider is checked.
        TaskDispatcher defaultDispatcher = ProviderSelector.PROVIDER;
        TaskDispatcher provider = ProviderSelector.PROVIDER;

        if (provider.getDelegate() instanceof FailingDispatcher) {
            return FallbackScheduler.INSTANCE;
        }

        if (provider instanceof Cancellable) {
            return (Cancellable) provider;
        }

        return FallbackScheduler.INSTANCE;
    }

}
