/*
 * Provider for ApiInfoMapper that holds a provider for its ApiPublicKeyMapper dependency and
 * resolves it each time a mapper is requested.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiInfoMapper_Factory implements Provider<ApiInfoMapper> {
  private final Provider<ApiPublicKeyMapper> apiPublicKeyMapperProvider;

  public ApiInfoMapper_Factory(Provider<ApiPublicKeyMapper> apiPublicKeyMapperProvider) {
    this.apiPublicKeyMapperProvider = apiPublicKeyMapperProvider;
  }

  @Override
  public ApiInfoMapper get() {
    // Asks the dependency provider on every call, so whether mappers share one ApiPublicKeyMapper
    // depends on how that provider is bound.
    return newInstance(apiPublicKeyMapperProvider.get());
  }

  /**
   * Unlike the dependency-free factories, create returns a new factory on each call, because it
   * must capture the given provider.
   */
  public static ApiInfoMapper_Factory create(
      Provider<ApiPublicKeyMapper> apiPublicKeyMapperProvider) {
    return new ApiInfoMapper_Factory(apiPublicKeyMapperProvider);
  }

  public static ApiInfoMapper newInstance(ApiPublicKeyMapper apiPublicKeyMapper) {
    return new ApiInfoMapper(apiPublicKeyMapper);
  }
}
