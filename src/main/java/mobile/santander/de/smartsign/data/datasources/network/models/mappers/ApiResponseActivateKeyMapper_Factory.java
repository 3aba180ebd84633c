/*
 * Provides ApiResponseActivateKeyMapper instances; the factory keeps no fields and is shared,
 * while each get constructs a fresh mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseActivateKeyMapper_Factory implements Provider<ApiResponseActivateKeyMapper> {
    @Override
    public ApiResponseActivateKeyMapper get() {
        return newInstance();
    }

    public static ApiResponseActivateKeyMapper_Factory create() {
        // The singleton factory lives in InstanceHolder, whose static field is set up on first use
        // by class initialisation.
        return InstanceHolder.getInstance();
    }

    public static ApiResponseActivateKeyMapper newInstance() {
        return new ApiResponseActivateKeyMapper();
    }

    public static final class InstanceHolder {
        private static final ApiResponseActivateKeyMapper_Factory INSTANCE = new ApiResponseActivateKeyMapper_Factory();

        private InstanceHolder() {}

        public static ApiResponseActivateKeyMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
