/*
 * Supplies ApiSessionInformationMapper instances as a javax.inject Provider. create() returns one
 * lazily built shared factory held in InstanceHolder, and get() builds a new mapper on every call.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiSessionInformationMapper_Factory implements Provider<ApiSessionInformationMapper> {
  @Override public ApiSessionInformationMapper get() {
    return newInstance();
  }

  public static ApiSessionInformationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiSessionInformationMapper newInstance() {
    return new ApiSessionInformationMapper();
  }

  public static final class InstanceHolder {
    private static final ApiSessionInformationMapper_Factory INSTANCE = new ApiSessionInformationMapper_Factory();

    private InstanceHolder() {
    }
  }
}
