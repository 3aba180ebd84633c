/*
 * Supplies ApiResponseLoginMapper instances as a javax.inject Provider. The factory itself holds
 * no state and is shared, while each get call builds a new mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseLoginMapper_Factory implements Provider<ApiResponseLoginMapper> {
  @Override
  public ApiResponseLoginMapper get() {
    return newInstance();
  }

  public static ApiResponseLoginMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiResponseLoginMapper newInstance() {
    return new ApiResponseLoginMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built the first time create touches InstanceHolder, so the shared factory is created lazily
     * and only once, by class initialisation.
     */
    private static final ApiResponseLoginMapper_Factory INSTANCE = new ApiResponseLoginMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiResponseLoginMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
