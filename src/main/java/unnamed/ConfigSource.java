package unnamed;

import javax.inject.Provider;

/**
 * Builds the executor that runs each use case on a new background thread.
 */
public final class ConfigSource implements Provider {

    @Override
    public Object get() {
        return new BackgroundTaskExecutor();
    }

    public static final class InstanceHolder {
        public static final ConfigSource INSTANCE = new ConfigSource();

        private InstanceHolder() {
        }
    }
}
