/*
 * Provider for ApiRequestSendCustomerSignatureMapper that stores a provider for its ApiInfoMapper
 * dependency. Each get resolves that dependency and constructs a new mapper, and each create call
 * wraps the given provider in a new factory.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestSendCustomerSignatureMapper_Factory
    implements Provider<ApiRequestSendCustomerSignatureMapper> {
  private final Provider<ApiInfoMapper> infoMapperProvider;

  public ApiRequestSendCustomerSignatureMapper_Factory(Provider<ApiInfoMapper> infoMapperProvider) {
    this.infoMapperProvider = infoMapperProvider;
  }

  @Override
  public ApiRequestSendCustomerSignatureMapper get() {
    // Whether mappers share an ApiInfoMapper depends on the binding behind the provider.
    return newInstance(infoMapperProvider.get());
  }

  public static ApiRequestSendCustomerSignatureMapper_Factory create(
      Provider<ApiInfoMapper> infoMapperProvider) {
    return new ApiRequestSendCustomerSignatureMapper_Factory(infoMapperProvider);
  }

  /**
   * Builds the mapper directly, without a provider, for callers that already hold an info mapper.
   */
  public static ApiRequestSendCustomerSignatureMapper newInstance(ApiInfoMapper infoMapper) {
    return new ApiRequestSendCustomerSignatureMapper(infoMapper);
  }
}
