/*
 * Supplies ApiCredentialsMapper instances through the javax.inject Provider interface. The mapper
 * has no dependencies, so the factory holds no state and one shared factory serves every caller.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiCredentialsMapper_Factory implements Provider<ApiCredentialsMapper> {
  @Override
  public ApiCredentialsMapper get() {
    return newInstance();
  }

  public static ApiCredentialsMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiCredentialsMapper newInstance() {
    return new ApiCredentialsMapper();
  }

  /**
   * This is a lazy holder: INSTANCE is created when this nested class is first initialized, which
   * the JVM does once and thread-safely on first use of getInstance.
   */
  public static final class InstanceHolder {
    private static final ApiCredentialsMapper_Factory INSTANCE =
      new ApiCredentialsMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiCredentialsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
