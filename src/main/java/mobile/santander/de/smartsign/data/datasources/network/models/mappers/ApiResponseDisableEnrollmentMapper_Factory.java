/*
 * Hands out ApiResponseDisableEnrollmentMapper instances, a new one per get, from one shared
 * stateless factory.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseDisableEnrollmentMapper_Factory implements Provider<ApiResponseDisableEnrollmentMapper> {
    @Override
    public ApiResponseDisableEnrollmentMapper get() {
        return newInstance();
    }

    public static ApiResponseDisableEnrollmentMapper_Factory create() {
        // The shared factory comes from InstanceHolder, whose field is created when that class is
        // first initialised through getInstance.
        return InstanceHolder.getInstance();
    }

    public static ApiResponseDisableEnrollmentMapper newInstance() {
        // newInstance has no cache, so get and direct callers each receive a separate mapper.
        return new ApiResponseDisableEnrollmentMapper();
    }

    public static final class InstanceHolder {
        private static final ApiResponseDisableEnrollmentMapper_Factory INSTANCE = new ApiResponseDisableEnrollmentMapper_Factory();

        private InstanceHolder() {}

        public static ApiResponseDisableEnrollmentMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
