/*
 * Supplies ApiResponseRequestLoginChallengeMapper instances for injection. Callers get the one
 * shared factory through create. Each get call goes to newInstance, so every injection point
 * receives its own new mapper rather than a cached one.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseRequestLoginChallengeMapper_Factory implements Provider<ApiResponseRequestLoginChallengeMapper> {
  @Override
  public ApiResponseRequestLoginChallengeMapper get() {
    return newInstance();
  }

  public static ApiResponseRequestLoginChallengeMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiResponseRequestLoginChallengeMapper newInstance() {
    return new ApiResponseRequestLoginChallengeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Holder-class idiom: the factory is built when InstanceHolder is first loaded, once, with no
     * explicit locking.
     */
    private static final ApiResponseRequestLoginChallengeMapper_Factory INSTANCE = new ApiResponseRequestLoginChallengeMapper_Factory();

    private InstanceHolder() {
    }

    public static ApiResponseRequestLoginChallengeMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
