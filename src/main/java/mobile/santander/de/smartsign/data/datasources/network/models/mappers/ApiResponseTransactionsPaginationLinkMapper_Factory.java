/*
 * Dependency-injection provider for the pagination link mapper, which has no dependencies. create
 * returns the single factory held in InstanceHolder, built when that nested class is first
 * initialised, and get or newInstance returns a new mapper on each call.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseTransactionsPaginationLinkMapper_Factory implements Provider<ApiResponseTransactionsPaginationLinkMapper> {
  @Override
  public ApiResponseTransactionsPaginationLinkMapper get() {
    return newInstance();
  }

  public static ApiResponseTransactionsPaginationLinkMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiResponseTransactionsPaginationLinkMapper newInstance() {
    return new ApiResponseTransactionsPaginationLinkMapper();
  }

  public static final class InstanceHolder {
    private static final ApiResponseTransactionsPaginationLinkMapper_Factory INSTANCE = new ApiResponseTransactionsPaginationLinkMapper_Factory();

    private InstanceHolder() {}

    public static ApiResponseTransactionsPaginationLinkMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
