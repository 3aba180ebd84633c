/*
 * Provider for ApiCustomerChallengeMapper. The mapper takes no constructor arguments, so create
 * hands back one shared factory, while get and newInstance build a fresh mapper each time.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiCustomerChallengeMapper_Factory
    implements Provider<ApiCustomerChallengeMapper> {
  @Override
  public ApiCustomerChallengeMapper get() {
    return newInstance();
  }

  public static ApiCustomerChallengeMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiCustomerChallengeMapper newInstance() {
    return new ApiCustomerChallengeMapper();
  }

  /**
   * Holds the shared factory; the JVM initializes this class, and with it INSTANCE, once on first
   * access to getInstance.
   */
  public static final class InstanceHolder {
    private static final ApiCustomerChallengeMapper_Factory INSTANCE =
      new ApiCustomerChallengeMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiCustomerChallengeMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
