/*
 * Supplies SmartSignRepository instances for dependency injection: the constructor keeps 28
 * providers in one array, and each get() pulls a value from every provider in index order and
 * passes them positionally to the repository constructor. No repository is kept, so each call
 * yields a new one and calls get() on all 28 providers again; whether those return shared or fresh
 * objects depends on the providers themselves. The array's order is the only link between a
 * provider and the argument it fills.
 */
package unnamed;

import javax.inject.Provider;

import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestActivateMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestKeysMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestLoginMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendCustomerSignatureMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendEnrollementMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSignTransactionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestUpdateTokenMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseActivateMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDeleteTransactionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDisableEnrollmentMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseGetEnrollementNounceMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseKeysMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseLoginMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseOAuthTokenMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseRequestLoginChallengeMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendCustomerSignatureMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendEnrollementCodeMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSignTransactionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseUpdateTokenMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlMapper;

/**
 * Builds a new SmartSignRepository on every get() from the providers of its 28 constructor
 * arguments, in the constructor's order.
 */
public final class SmartSignRepositoryFactory implements Provider {
    /**
     * Index i holds the provider for the repository's i-th constructor argument; the field is
     * final and the array has length 28, so indices 0 to 27 are always present.
     */
    public final Provider[] providers;

    /**
     * Parameters arrive in the repository constructor's order; a null provider is stored as is and
     * only fails, with a NullPointerException, when get() reaches its index.
     */
    public SmartSignRepositoryFactory(Provider apiService, Provider localDataSource, Provider keyStore,
            Provider enrollmentRequestMapper, Provider enrollmentResponseMapper, Provider customerSignatureRequestMapper,
            Provider customerSignatureResponseMapper, Provider activateRequestMapper, Provider activateResponseMapper,
            Provider keysRequestMapper, Provider keysResponseMapper, Provider enrollmentNonceResponseMapper,
            Provider loginChallengeResponseMapper, Provider loginRequestMapper, Provider loginResponseMapper,
            Provider transactionResponseMapper, Provider transactionsResponseMapper, Provider signTransactionRequestMapper,
            Provider signTransactionResponseMapper, Provider deleteTransactionResponseMapper, Provider updateTokenRequestMapper,
            Provider updateTokenResponseMapper, Provider disableEnrollmentResponseMapper, Provider oauthTokenResponseMapper,
            Provider versionControlResponseMapper, Provider signer, Provider transactionListMapper, Provider paginationMapper) {
        // Packing into the array keeps that order: apiService lands at 0, keyStore at 2, signer at
        // 25 and paginationMapper at 27, matching the casts in get(). Swapping two entries here
        // would still compile, and the mistake would only be caught at get() time by those casts.
        this.providers = new Provider[]{apiService, localDataSource, keyStore, enrollmentRequestMapper, enrollmentResponseMapper,
                customerSignatureRequestMapper, customerSignatureResponseMapper, activateRequestMapper, activateResponseMapper,
                keysRequestMapper, keysResponseMapper, enrollmentNonceResponseMapper, loginChallengeResponseMapper, loginRequestMapper,
                loginResponseMapper, transactionResponseMapper, transactionsResponseMapper, signTransactionRequestMapper,
                signTransactionResponseMapper, deleteTransactionResponseMapper, updateTokenRequestMapper, updateTokenResponseMapper,
                disableEnrollmentResponseMapper, oauthTokenResponseMapper, versionControlResponseMapper, signer,
                transactionListMapper, paginationMapper};
    }

    /**
     * Declared with the raw Provider type, so the result is typed Object even though it is always
     * a SmartSignRepository.
     */
    @Override
    public Object get() {
        // A local copy of the array reference only shortens the 28 indexed reads below.
        Provider[] p = this.providers;
        // Providers are called left to right, from p[0] through p[27], as Java evaluates
        // arguments; if any get() throws, the later providers are not called and no repository is
        // built. Each cast must match the type at that index: for example p[25] must yield a
        // CryptoHelper, the signer, and p[26] a TransactionListMapper.
        return new SmartSignRepository((ApiService) p[0].get(), (LocalDataSource) p[1].get(), (KeyStoreOperations) p[2].get(),
                (ApiRequestSendEnrollementMapper) p[3].get(), (ApiResponseSendEnrollementCodeMapper) p[4].get(),
                (ApiRequestSendCustomerSignatureMapper) p[5].get(), (ApiResponseSendCustomerSignatureMapper) p[6].get(),
                (ApiRequestActivateMapper) p[7].get(), (ApiResponseActivateMapper) p[8].get(), (ApiRequestKeysMapper) p[9].get(),
                (ApiResponseKeysMapper) p[10].get(), (ApiResponseGetEnrollementNounceMapper) p[11].get(),
                (ApiResponseRequestLoginChallengeMapper) p[12].get(), (ApiRequestLoginMapper) p[13].get(),
                (ApiResponseLoginMapper) p[14].get(), (ApiResponseTransactionMapper) p[15].get(),
                (ApiResponseTransactionsMapper) p[16].get(), (ApiRequestSignTransactionMapper) p[17].get(),
                (ApiResponseSignTransactionMapper) p[18].get(), (ApiResponseDeleteTransactionMapper) p[19].get(),
                (ApiRequestUpdateTokenMapper) p[20].get(), (ApiResponseUpdateTokenMapper) p[21].get(),
                (ApiResponseDisableEnrollmentMapper) p[22].get(), (ApiResponseOAuthTokenMapper) p[23].get(),
                (ApiResponseVersionControlMapper) p[24].get(), (CryptoHelper) p[25].get(), (TransactionListMapper) p[26].get(),
                (PaginationMapper) p[27].get());
    }
}
