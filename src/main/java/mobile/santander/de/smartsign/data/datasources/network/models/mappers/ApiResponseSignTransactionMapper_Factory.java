/*
 * Creates ApiResponseSignTransactionMapper for injection from two Providers, one for each nested
 * mapper. Each get call asks both providers and passes on what they return. create builds a new
 * factory on every call, and there is no shared instance.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseSignTransactionMapper_Factory implements Provider<ApiResponseSignTransactionMapper> {
  private final Provider<ApiSessionInformationMapper> apiSessionInformationMapperProvider;

  private final Provider<ApiLinksMapper> apiLinksMapperProvider;

  public ApiResponseSignTransactionMapper_Factory(
      Provider<ApiSessionInformationMapper> apiSessionInformationMapperProvider,
      Provider<ApiLinksMapper> apiLinksMapperProvider) {
    this.apiSessionInformationMapperProvider = apiSessionInformationMapperProvider;
    this.apiLinksMapperProvider = apiLinksMapperProvider;
  }

  @Override
  public ApiResponseSignTransactionMapper get() {
    // The arguments follow the order of newInstance and the constructor: session mapper first,
    // links mapper second. The two parameters have different types, so a swap would fail to
    // compile instead of wiring the mappers wrongly.
    return newInstance(apiSessionInformationMapperProvider.get(), apiLinksMapperProvider.get());
  }

  public static ApiResponseSignTransactionMapper_Factory create(
      Provider<ApiSessionInformationMapper> apiSessionInformationMapperProvider,
      Provider<ApiLinksMapper> apiLinksMapperProvider) {
    return new ApiResponseSignTransactionMapper_Factory(apiSessionInformationMapperProvider, apiLinksMapperProvider);
  }

  public static ApiResponseSignTransactionMapper newInstance(
      ApiSessionInformationMapper apiSessionInformationMapper, ApiLinksMapper apiLinksMapper) {
    return new ApiResponseSignTransactionMapper(apiSessionInformationMapper, apiLinksMapper);
  }
}
