/*
 * Provider for ApiPublicKeyMapper that resolves its ApiKeyInfoMapper from a held provider on each
 * get, so every request yields a new public key mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiPublicKeyMapper_Factory implements Provider<ApiPublicKeyMapper> {
  private final Provider<ApiKeyInfoMapper> apiKeyInfoMapperProvider;

  public ApiPublicKeyMapper_Factory(Provider<ApiKeyInfoMapper> apiKeyInfoMapperProvider) {
    this.apiKeyInfoMapperProvider = apiKeyInfoMapperProvider;
  }

  @Override
  public ApiPublicKeyMapper get() {
    // The dependency is fetched before construction, and the constructor then runs its own null
    // check on it.
    return newInstance(apiKeyInfoMapperProvider.get());
  }

  public static ApiPublicKeyMapper_Factory create(
      Provider<ApiKeyInfoMapper> apiKeyInfoMapperProvider) {
    // Returns a new factory per call, since each factory captures its own provider.
    return new ApiPublicKeyMapper_Factory(apiKeyInfoMapperProvider);
  }

  public static ApiPublicKeyMapper newInstance(ApiKeyInfoMapper apiKeyInfoMapper) {
    return new ApiPublicKeyMapper(apiKeyInfoMapper);
  }
}
