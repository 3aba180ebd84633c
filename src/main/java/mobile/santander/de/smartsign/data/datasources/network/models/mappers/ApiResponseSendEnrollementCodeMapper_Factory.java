/*
 * Builds ApiResponseSendEnrollementCodeMapper for injection and pulls its nested
 * ApiCustomerChallengeMapper from a Provider on every get call. Unlike the factories with no
 * dependencies, create returns a new factory each time and there is no shared instance.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseSendEnrollementCodeMapper_Factory implements Provider<ApiResponseSendEnrollementCodeMapper> {
  private final Provider<ApiCustomerChallengeMapper> customerChallengeMapperProvider;

  public ApiResponseSendEnrollementCodeMapper_Factory(
      Provider<ApiCustomerChallengeMapper> customerChallengeMapperProvider) {
    this.customerChallengeMapperProvider = customerChallengeMapperProvider;
  }

  @Override
  public ApiResponseSendEnrollementCodeMapper get() {
    // The provider is asked on each call. Whether several mappers share one challenge mapper
    // therefore depends on how that provider hands out instances.
    return newInstance(customerChallengeMapperProvider.get());
  }

  public static ApiResponseSendEnrollementCodeMapper_Factory create(
      Provider<ApiCustomerChallengeMapper> customerChallengeMapperProvider) {
    return new ApiResponseSendEnrollementCodeMapper_Factory(customerChallengeMapperProvider);
  }

  public static ApiResponseSendEnrollementCodeMapper newInstance(
      ApiCustomerChallengeMapper customerChallengeMapper) {
    return new ApiResponseSendEnrollementCodeMapper(customerChallengeMapper);
  }
}
