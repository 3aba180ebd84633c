/*
 * Dependency-injection provider that assembles ApiResponseTransactionsMapper from two other
 * providers. Each get call asks both providers for a mapper, the transaction mapper first, and
 * builds a new ApiResponseTransactionsMapper from them. create and the constructor only store the
 * providers, and newInstance builds a mapper from ready-made delegates.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Provider;

public final class ApiResponseTransactionsMapper_Factory implements Provider<ApiResponseTransactionsMapper> {
  private final Provider<ApiResponseTransactionMapper> transactionMapperProvider;

  private final Provider<ApiResponseTransactionsPaginationMapper> paginationMapperProvider;

  public ApiResponseTransactionsMapper_Factory(
      Provider<ApiResponseTransactionMapper> transactionMapperProvider,
      Provider<ApiResponseTransactionsPaginationMapper> paginationMapperProvider) {
    this.transactionMapperProvider = transactionMapperProvider;
    this.paginationMapperProvider = paginationMapperProvider;
  }

  @Override
  public ApiResponseTransactionsMapper get() {
    // The providers are asked on every call, so whether delegates are shared between mappers
    // depends on what the providers return.
    return newInstance(transactionMapperProvider.get(), paginationMapperProvider.get());
  }

  public static ApiResponseTransactionsMapper_Factory create(
      Provider<ApiResponseTransactionMapper> transactionMapperProvider,
      Provider<ApiResponseTransactionsPaginationMapper> paginationMapperProvider) {
    return new ApiResponseTransactionsMapper_Factory(transactionMapperProvider, paginationMapperProvider);
  }

  public static ApiResponseTransactionsMapper newInstance(
      ApiResponseTransactionMapper transactionMapper,
      ApiResponseTransactionsPaginationMapper paginationMapper) {
    return new ApiResponseTransactionsMapper(transactionMapper, paginationMapper);
  }
}
