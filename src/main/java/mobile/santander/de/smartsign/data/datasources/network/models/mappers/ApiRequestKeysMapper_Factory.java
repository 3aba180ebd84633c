/*
 * Provider for ApiRequestKeysMapper that keeps a provider for ApiPublicKeyMapper. On every get it
 * fetches that dependency and builds a new request keys mapper from it.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestKeysMapper_Factory implements Provider<ApiRequestKeysMapper> {
  private final Provider<ApiPublicKeyMapper> publicKeyMapperProvider;

  public ApiRequestKeysMapper_Factory(Provider<ApiPublicKeyMapper> publicKeyMapperProvider) {
    this.publicKeyMapperProvider = publicKeyMapperProvider;
  }

  @Override
  public ApiRequestKeysMapper get() {
    // Whether mappers are shared across calls depends on whether the dependency provider returns
    // the same instance.
    return newInstance(publicKeyMapperProvider.get());
  }

  public static ApiRequestKeysMapper_Factory create(
      Provider<ApiPublicKeyMapper> publicKeyMapperProvider) {
    // Returns a new factory per call, because each factory captures the provider passed in.
    return new ApiRequestKeysMapper_Factory(publicKeyMapperProvider);
  }

  public static ApiRequestKeysMapper newInstance(ApiPublicKeyMapper publicKeyMapper) {
    return new ApiRequestKeysMapper(publicKeyMapper);
  }
}
