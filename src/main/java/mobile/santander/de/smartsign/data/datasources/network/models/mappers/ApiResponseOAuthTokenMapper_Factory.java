/*
 * Provides ApiResponseOAuthTokenMapper through javax.inject. create hands back the one shared
 * factory from InstanceHolder, and every get or newInstance call builds a separate mapper, since
 * the mapper takes no dependencies.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseOAuthTokenMapper_Factory implements Provider<ApiResponseOAuthTokenMapper> {
  @Override
  public ApiResponseOAuthTokenMapper get() {
    return newInstance();
  }

  public static ApiResponseOAuthTokenMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiResponseOAuthTokenMapper newInstance() {
    return new ApiResponseOAuthTokenMapper();
  }

  public static final class InstanceHolder {
    /**
     * Set up when InstanceHolder is first used, which the JVM does once per class loader, so
     * concurrent create calls all see the same factory.
     */
    private static final ApiResponseOAuthTokenMapper_Factory INSTANCE = new ApiResponseOAuthTokenMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiResponseOAuthTokenMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
