/*
 * Supplies ApiRequestSendEnrollementMapper instances by pulling both constructor arguments from
 * stored providers. The static create wraps two providers into a factory, and each later get
 * builds a new mapper from them.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestSendEnrollementMapper_Factory implements Provider<ApiRequestSendEnrollementMapper> {
    /**
     * Held for the factory's lifetime and read only in get.
     */
    private final Provider<ApiPublicKeyMapper> publicKeyMapperProvider;

    private final Provider<ApiInfoMapper> infoMapperProvider;

    public ApiRequestSendEnrollementMapper_Factory(Provider<ApiPublicKeyMapper> publicKeyMapperProvider, Provider<ApiInfoMapper> infoMapperProvider) {
        this.publicKeyMapperProvider = publicKeyMapperProvider;
        this.infoMapperProvider = infoMapperProvider;
    }

    @Override
    public ApiRequestSendEnrollementMapper get() {
        // Both providers are queried on every call, so each mapper receives whatever instances
        // those providers return at that moment; no mapper is cached here.
        return newInstance(publicKeyMapperProvider.get(), infoMapperProvider.get());
    }

    public static ApiRequestSendEnrollementMapper_Factory create(Provider<ApiPublicKeyMapper> publicKeyMapperProvider, Provider<ApiInfoMapper> infoMapperProvider) {
        return new ApiRequestSendEnrollementMapper_Factory(publicKeyMapperProvider, infoMapperProvider);
    }

    /** Proxies {@link ApiRequestSendEnrollementMapper#ApiRequestSendEnrollementMapper(ApiPublicKeyMapper,ApiInfoMapper)}. */
    public static ApiRequestSendEnrollementMapper newInstance(ApiPublicKeyMapper publicKeyMapper, ApiInfoMapper infoMapper) {
        return new ApiRequestSendEnrollementMapper(publicKeyMapper, infoMapper);
    }
}
