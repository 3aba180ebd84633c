/*
 * Hands out a new ApiRequestUpdateTokenMapper on each get, from a factory that holds no state and
 * is shared through a nested holder class.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestUpdateTokenMapper_Factory implements Provider<ApiRequestUpdateTokenMapper> {
    @Override
    public ApiRequestUpdateTokenMapper get() {
        return newInstance();
    }

    public static ApiRequestUpdateTokenMapper_Factory create() {
        // Returns the same factory on each call; the holder's field is created once, when that
        // class is first initialised.
        return InstanceHolder.getInstance();
    }

    public static ApiRequestUpdateTokenMapper newInstance() {
        return new ApiRequestUpdateTokenMapper();
    }

    public static final class InstanceHolder {
        private static final ApiRequestUpdateTokenMapper_Factory INSTANCE = new ApiRequestUpdateTokenMapper_Factory();

        private InstanceHolder() {}

        public static ApiRequestUpdateTokenMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
