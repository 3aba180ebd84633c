package unnamed;

import javax.inject.Provider;

/**
 * Builds the mapper the local transaction store reads its rows with.
 */
public final class StorageSource implements Provider {

    @Override
    public Object get() {
        return new TransactionListMapper();
    }

    public static final class InstanceHolder {
        public static final StorageSource INSTANCE = new StorageSource();

        private InstanceHolder() {
        }
    }
}
