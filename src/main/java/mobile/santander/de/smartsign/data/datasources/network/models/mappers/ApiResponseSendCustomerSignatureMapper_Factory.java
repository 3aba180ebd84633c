/*
 * Supplies ApiResponseSendCustomerSignatureMapper instances for injection. create always returns
 * the one shared factory held in InstanceHolder. get delegates to newInstance, so each call builds
 * a separate mapper rather than reusing one.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseSendCustomerSignatureMapper_Factory implements Provider<ApiResponseSendCustomerSignatureMapper> {
  @Override
  public ApiResponseSendCustomerSignatureMapper get() {
    return newInstance();
  }

  public static ApiResponseSendCustomerSignatureMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiResponseSendCustomerSignatureMapper newInstance() {
    return new ApiResponseSendCustomerSignatureMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which the JVM does once, giving a lazily built
     * shared factory with no locking code.
     */
    private static final ApiResponseSendCustomerSignatureMapper_Factory INSTANCE = new ApiResponseSendCustomerSignatureMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiResponseSendCustomerSignatureMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
