/*
 * Supplies ApiResponseKeysMapper instances. The factory is a stateless singleton reached through
 * InstanceHolder, and each get builds a new mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseKeysMapper_Factory implements Provider<ApiResponseKeysMapper> {
    @Override
    public ApiResponseKeysMapper get() {
        return newInstance();
    }

    public static ApiResponseKeysMapper_Factory create() {
        // Always the same factory object, created lazily by the holder's class initialisation on
        // the first call.
        return InstanceHolder.getInstance();
    }

    public static ApiResponseKeysMapper newInstance() {
        return new ApiResponseKeysMapper();
    }

    public static final class InstanceHolder {
        private static final ApiResponseKeysMapper_Factory INSTANCE = new ApiResponseKeysMapper_Factory();

        private InstanceHolder() {}

        public static ApiResponseKeysMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
