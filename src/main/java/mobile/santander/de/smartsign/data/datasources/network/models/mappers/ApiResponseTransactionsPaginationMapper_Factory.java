/*
 * Dependency-injection provider for the pagination mapper. It stores a provider of the link
 * mapper, and each get call takes a link mapper from it and builds a new pagination mapper. create
 * wraps a given provider in a new factory, and newInstance builds a mapper from a ready link
 * mapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseTransactionsPaginationMapper_Factory implements Provider<ApiResponseTransactionsPaginationMapper> {
  private final Provider<ApiResponseTransactionsPaginationLinkMapper> mapperProvider;

  public ApiResponseTransactionsPaginationMapper_Factory(
      Provider<ApiResponseTransactionsPaginationLinkMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ApiResponseTransactionsPaginationMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static ApiResponseTransactionsPaginationMapper_Factory create(
      Provider<ApiResponseTransactionsPaginationLinkMapper> mapperProvider) {
    return new ApiResponseTransactionsPaginationMapper_Factory(mapperProvider);
  }

  public static ApiResponseTransactionsPaginationMapper newInstance(
      ApiResponseTransactionsPaginationLinkMapper mapper) {
    return new ApiResponseTransactionsPaginationMapper(mapper);
  }
}
