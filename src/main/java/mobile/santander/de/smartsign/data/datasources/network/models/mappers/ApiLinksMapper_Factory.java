/*
 * Provider for ApiLinksMapper. The mapper has no dependencies, so one shared factory from
 * InstanceHolder serves every create call, and each get yields a new mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiLinksMapper_Factory implements Provider<ApiLinksMapper> {
  @Override
  public ApiLinksMapper get() {
    return newInstance();
  }

  public static ApiLinksMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiLinksMapper newInstance() {
    return new ApiLinksMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access.
   */
  public static final class InstanceHolder {
    private static final ApiLinksMapper_Factory INSTANCE = new ApiLinksMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiLinksMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
