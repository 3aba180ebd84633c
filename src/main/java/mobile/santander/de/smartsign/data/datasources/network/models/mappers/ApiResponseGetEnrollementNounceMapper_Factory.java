/*
 * Provides ApiResponseGetEnrollementNounceMapper instances through a shared factory that has no
 * state; each get calls newInstance and returns a new mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseGetEnrollementNounceMapper_Factory implements Provider<ApiResponseGetEnrollementNounceMapper> {
    @Override
    public ApiResponseGetEnrollementNounceMapper get() {
        return newInstance();
    }

    public static ApiResponseGetEnrollementNounceMapper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ApiResponseGetEnrollementNounceMapper newInstance() {
        return new ApiResponseGetEnrollementNounceMapper();
    }

    public static final class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialisation, which the JVM runs once, the first
         * time getInstance is reached.
         */
        private static final ApiResponseGetEnrollementNounceMapper_Factory INSTANCE = new ApiResponseGetEnrollementNounceMapper_Factory();

        private InstanceHolder() {}

        public static ApiResponseGetEnrollementNounceMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
