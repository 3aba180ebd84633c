/*
 * Provides ApiRequestSignTransactionMapper instances from a stateless factory that is shared
 * through a lazily initialised holder; every get builds a new mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestSignTransactionMapper_Factory implements Provider<ApiRequestSignTransactionMapper> {
    @Override
    public ApiRequestSignTransactionMapper get() {
        return newInstance();
    }

    public static ApiRequestSignTransactionMapper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ApiRequestSignTransactionMapper newInstance() {
        return new ApiRequestSignTransactionMapper();
    }

    /**
     * The holder's static field is initialised the first time getInstance is called, which lets
     * create return one shared factory without any locking.
     */
    public static final class InstanceHolder {
        private static final ApiRequestSignTransactionMapper_Factory INSTANCE = new ApiRequestSignTransactionMapper_Factory();

        private InstanceHolder() {}

        public static ApiRequestSignTransactionMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
