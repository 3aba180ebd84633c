/*
 * Provider for the dependency-free ApiRequestLoginMapper: create hands out the single factory
 * stored in InstanceHolder, and get or newInstance construct a new mapper each time.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiRequestLoginMapper_Factory implements Provider<ApiRequestLoginMapper> {
  @Override
  public ApiRequestLoginMapper get() {
    return newInstance();
  }

  public static ApiRequestLoginMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiRequestLoginMapper newInstance() {
    return new ApiRequestLoginMapper();
  }

  /**
   * The JVM initializes this holder class once, on first access, which creates INSTANCE lazily.
   */
  public static final class InstanceHolder {
    private static final ApiRequestLoginMapper_Factory INSTANCE = new ApiRequestLoginMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiRequestLoginMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
