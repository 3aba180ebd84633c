/*
 * Builds ApiResponseVersionControlVersionMapper objects for injection and holds a Provider for the
 * presentation-text mapper they need. Each get() asks that Provider for a mapper and passes it to
 * newInstance, which calls the injected constructor directly.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseVersionControlVersionMapper_Factory implements Provider<ApiResponseVersionControlVersionMapper> {
  private final Provider<ApiResponseVersionControlPresentationTextMapper> presentationTextMapperProvider;

  public ApiResponseVersionControlVersionMapper_Factory(Provider<ApiResponseVersionControlPresentationTextMapper> presentationTextMapperProvider) {  
    this.presentationTextMapperProvider = presentationTextMapperProvider;
  }

  @Override public ApiResponseVersionControlVersionMapper get() {  
    return newInstance(presentationTextMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, since each factory wraps the Provider it was given.
   */
  public static ApiResponseVersionControlVersionMapper_Factory create(Provider<ApiResponseVersionControlPresentationTextMapper> presentationTextMapperProvider) {  
    return new ApiResponseVersionControlVersionMapper_Factory(presentationTextMapperProvider);
  }

  public static ApiResponseVersionControlVersionMapper newInstance(ApiResponseVersionControlPresentationTextMapper presentationTextMapper) {
    return new ApiResponseVersionControlVersionMapper(presentationTextMapper);
  }
}
