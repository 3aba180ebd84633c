/*
 * Dependency-injection provider for ApiResponseTransactionMapper, which needs no arguments. create
 * returns the single factory kept in InstanceHolder, made when that nested class is first
 * initialised; get and newInstance build a new mapper on every call.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseTransactionMapper_Factory implements Provider<ApiResponseTransactionMapper> {
  @Override
  public ApiResponseTransactionMapper get() {
    return newInstance();
  }

  public static ApiResponseTransactionMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiResponseTransactionMapper newInstance() {
    return new ApiResponseTransactionMapper();
  }

  public static final class InstanceHolder {
    private static final ApiResponseTransactionMapper_Factory INSTANCE = new ApiResponseTransactionMapper_Factory();

    private InstanceHolder() {}

    public static ApiResponseTransactionMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
