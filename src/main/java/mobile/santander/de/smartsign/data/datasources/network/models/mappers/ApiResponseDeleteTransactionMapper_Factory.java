/*
 * Supplies ApiResponseDeleteTransactionMapper instances, each built with a links mapper taken from
 * a stored provider.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseDeleteTransactionMapper_Factory implements Provider<ApiResponseDeleteTransactionMapper> {
    private final Provider<ApiLinksMapper> apiLinksMapperProvider;

    public ApiResponseDeleteTransactionMapper_Factory(Provider<ApiLinksMapper> apiLinksMapperProvider) {
        this.apiLinksMapperProvider = apiLinksMapperProvider;
    }

    @Override
    public ApiResponseDeleteTransactionMapper get() {
        // The provider is queried on each get, so every call builds a new mapper with whatever
        // links mapper the provider returns at that moment.
        return newInstance(apiLinksMapperProvider.get());
    }

    /**
     * Wraps the provider without calling it; construction waits for get.
     */
    public static ApiResponseDeleteTransactionMapper_Factory create(Provider<ApiLinksMapper> apiLinksMapperProvider) {
        return new ApiResponseDeleteTransactionMapper_Factory(apiLinksMapperProvider);
    }

    /** Proxies {@link ApiResponseDeleteTransactionMapper#ApiResponseDeleteTransactionMapper(ApiLinksMapper)}. */
    public static ApiResponseDeleteTransactionMapper newInstance(ApiLinksMapper _apiLinksMapper) {
        return new ApiResponseDeleteTransactionMapper(_apiLinksMapper);
    }
}
