package unnamed;

import java.util.List;

import javax.inject.Provider;

/**
 * The app's local store: the cached transaction pages and their pagination.
 */
public interface LocalDataSource {
    /**
     * The one store configuration every instance opens. Writes are allowed on the main thread,
     * where the application runs its start-up write.
     */
    Provider<io.realm.r> configProvider = new Provider<io.realm.r>() {
        private final io.realm.r configuration = new io.realm.r("default.realm", true);

        @Override
        public io.realm.r get() {
            return configuration;
        }
    };

    void saveTransactions(List<? extends TransactionRecord> records);

    List<TransactionRecord> getTransactions(int pageSize, int startIndex);

    RealmLinkedList getPagination();

    void savePagination(RealmLinkedList pagination);

    void load() throws ApiException2;
}
