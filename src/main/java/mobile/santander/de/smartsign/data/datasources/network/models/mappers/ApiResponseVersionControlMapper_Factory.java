/*
 * Builds ApiResponseVersionControlMapper objects for injection and holds a Provider for the
 * version mapper they depend on. Each get() asks that Provider for a version mapper and passes it
 * to newInstance. Whether mappers are shared therefore depends on the Provider handed to create or
 * to the constructor.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseVersionControlMapper_Factory 
    implements Provider<ApiResponseVersionControlMapper> {
  private final Provider<ApiResponseVersionControlVersionMapper> 
      apiResponseVersionControlVersionMapperProvider;

  public ApiResponseVersionControlMapper_Factory(
      Provider<ApiResponseVersionControlVersionMapper> apiResponseVersionControlVersionMapperProvider) {
    this.apiResponseVersionControlVersionMapperProvider = 
        apiResponseVersionControlVersionMapperProvider;  
  }

  @Override public ApiResponseVersionControlMapper get() {
    return newInstance(
        apiResponseVersionControlVersionMapperProvider.get());
  }

  /**
   * Unlike the factories for mappers without dependencies, this returns a new factory on each
   * call, because each factory wraps its own Provider.
   */
  public static ApiResponseVersionControlMapper_Factory create(
      Provider<ApiResponseVersionControlVersionMapper> apiResponseVersionControlVersionMapperProvider) { 
    return new ApiResponseVersionControlMapper_Factory(apiResponseVersionControlVersionMapperProvider);
  }

  public static ApiResponseVersionControlMapper newInstance(
      ApiResponseVersionControlVersionMapper apiResponseVersionControlVersionMapper) {
    return new ApiResponseVersionControlMapper(apiResponseVersionControlVersionMapper);
  }
}
