/*
 * Supplies ApiResponseVersionControlPresentationTextMapper instances as a javax.inject Provider.
 * create() hands out one shared factory, and get() returns a new mapper on every call.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseVersionControlPresentationTextMapper_Factory 
    implements Provider<ApiResponseVersionControlPresentationTextMapper> {
  @Override public ApiResponseVersionControlPresentationTextMapper get() {
    return newInstance();
  }

  public static ApiResponseVersionControlPresentationTextMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiResponseVersionControlPresentationTextMapper newInstance() {
    return new ApiResponseVersionControlPresentationTextMapper();
  }

  /**
   * The JVM initializes this holder class only on first access to INSTANCE, so the shared factory
   * is created lazily.
   */
  public static final class InstanceHolder {
    private static final ApiResponseVersionControlPresentationTextMapper_Factory INSTANCE = 
        new ApiResponseVersionControlPresentationTextMapper_Factory();

    private InstanceHolder() {
    }
  }
}
