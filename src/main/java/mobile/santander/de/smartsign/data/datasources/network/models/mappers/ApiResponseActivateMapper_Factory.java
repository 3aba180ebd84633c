/*
 * Builds ApiResponseActivateMapper instances from two stored providers, one for the session
 * information mapper and one for the key mapper. The static create wraps the providers. Each get
 * asks both providers for an instance and passes the two to the mapper's constructor through
 * newInstance.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseActivateMapper_Factory implements Provider<ApiResponseActivateMapper> {
    /**
     * Set in the constructor and read only by get.
     */
    private final Provider<ApiSessionInformationMapper> sessionInfoMapperProvider;

    private final Provider<ApiResponseActivateKeyMapper> keyMapperProvider;

    public ApiResponseActivateMapper_Factory(Provider<ApiSessionInformationMapper> sessionInfoMapperProvider, Provider<ApiResponseActivateKeyMapper> keyMapperProvider) {
        this.sessionInfoMapperProvider = sessionInfoMapperProvider;
        this.keyMapperProvider = keyMapperProvider;
    }

    @Override
    public ApiResponseActivateMapper get() {
        // The providers are asked on every call in constructor order, session mapper first; the
        // factory keeps no built mapper.
        return newInstance(sessionInfoMapperProvider.get(), keyMapperProvider.get());
    }

    /**
     * Only stores the providers; none of them is called until get.
     */
    public static ApiResponseActivateMapper_Factory create(Provider<ApiSessionInformationMapper> sessionInfoMapperProvider, Provider<ApiResponseActivateKeyMapper> keyMapperProvider) {
        return new ApiResponseActivateMapper_Factory(sessionInfoMapperProvider, keyMapperProvider);
    }

    /** Proxies {@link ApiResponseActivateMapper#ApiResponseActivateMapper(ApiSessionInformationMapper,ApiResponseActivateKeyMapper)}. */
    public static ApiResponseActivateMapper newInstance(ApiSessionInformationMapper sessionInfoMapper, ApiResponseActivateKeyMapper keyMapper) {
        return new ApiResponseActivateMapper(sessionInfoMapper, keyMapper);
    }
}
