/*
 * Provider for ApiRequestActivateMapper that holds one provider per dependency. Each get resolves
 * the public key mapper provider first and the info mapper provider second, following Java's
 * left-to-right argument evaluation, then builds a new mapper. create and the constructor only
 * store the two providers.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestActivateMapper_Factory implements Provider<ApiRequestActivateMapper> {
  private final Provider<ApiPublicKeyMapper> publicKeyMapperProvider;
  private final Provider<ApiInfoMapper> infoMapperProvider;

  public ApiRequestActivateMapper_Factory(
      Provider<ApiPublicKeyMapper> publicKeyMapperProvider,
      Provider<ApiInfoMapper> infoMapperProvider) {
    this.publicKeyMapperProvider = publicKeyMapperProvider;
    this.infoMapperProvider = infoMapperProvider;
  }

  @Override
  public ApiRequestActivateMapper get() {
    // Whether the info mapper's inner public key mapper is the same object as this one depends on
    // how the providers are bound.
    return newInstance(publicKeyMapperProvider.get(), infoMapperProvider.get());
  }

  public static ApiRequestActivateMapper_Factory create(
      Provider<ApiPublicKeyMapper> publicKeyMapperProvider,
      Provider<ApiInfoMapper> infoMapperProvider) {
    return new ApiRequestActivateMapper_Factory(publicKeyMapperProvider, infoMapperProvider);
  }

  /**
   * Argument order matches the constructor: public key mapper first, then info mapper.
   */
  public static ApiRequestActivateMapper newInstance(
      ApiPublicKeyMapper publicKeyMapper, ApiInfoMapper infoMapper) {
    return new ApiRequestActivateMapper(publicKeyMapper, infoMapper);
  }
}
