/*
 * Provider for the dependency-free ApiKeyInfoMapper: get builds a new mapper each time, while
 * create returns the single factory kept in InstanceHolder.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiKeyInfoMapper_Factory implements Provider<ApiKeyInfoMapper> {
  @Override
  public ApiKeyInfoMapper get() {
    return newInstance();
  }

  public static ApiKeyInfoMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiKeyInfoMapper newInstance() {
    return new ApiKeyInfoMapper();
  }

  /**
   * This is an initialization-on-demand holder; INSTANCE is built once, when the class is first
   * used.
   */
  public static final class InstanceHolder {
    private static final ApiKeyInfoMapper_Factory INSTANCE = new ApiKeyInfoMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiKeyInfoMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
