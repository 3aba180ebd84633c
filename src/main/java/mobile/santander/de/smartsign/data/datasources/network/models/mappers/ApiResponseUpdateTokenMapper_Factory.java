/*
 * Supplies ApiResponseUpdateTokenMapper instances as a javax.inject Provider. The mapper has no
 * dependencies, so create() always hands out the one shared factory, while get() builds a new
 * mapper on each call.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseUpdateTokenMapper_Factory implements Provider<ApiResponseUpdateTokenMapper> {
  @Override public ApiResponseUpdateTokenMapper get() {
    return newInstance();
  }

  public static ApiResponseUpdateTokenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiResponseUpdateTokenMapper newInstance() {
    return new ApiResponseUpdateTokenMapper();
  }

  public static final class InstanceHolder {
    private static final ApiResponseUpdateTokenMapper_Factory INSTANCE = new ApiResponseUpdateTokenMapper_Factory();

    private InstanceHolder() {
    }
  }
}
