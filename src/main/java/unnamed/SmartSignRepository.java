/*
 * Sits between callers and two data sources: remote calls through ApiService and a local store
 * through LocalDataSource. Most operations turn a domain request into an API model with an
 * injected request mapper (unmap), make one API call, and turn the reply back into a domain object
 * with the matching response mapper (map). Transaction lists are the only cached data:
 * fetchTransactions picks the cache or the network and tags the result with a DataSource, and
 * network replies are written back through saveTransactions. fetchKeys also signs the serialized
 * request through CryptoHelper before sending it. Arguments passed to NullChecks are required,
 * while request values read without a check are forwarded as they are.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.gson.Gson;

import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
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
import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.domain.entities.RequestKeys;
import mobile.santander.de.smartsign.domain.entities.RequestLogin;
import mobile.santander.de.smartsign.domain.entities.RequestSendEnrollment;
import mobile.santander.de.smartsign.domain.entities.RequestSendCustomerSignature;
import mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature;
import mobile.santander.de.smartsign.domain.entities.RequestSignTransaction;
import mobile.santander.de.smartsign.domain.entities.RequestTransaction;
import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;
import mobile.santander.de.smartsign.domain.entities.ResponseKeys;
import mobile.santander.de.smartsign.domain.entities.ResponseLogin;
import mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode;
import mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction;
import mobile.santander.de.smartsign.domain.entities.ResponseUpdateToken;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.Transactions;

public final class SmartSignRepository {
	/**
	 * Tags a Transactions result with where its list came from: LOCAL when it was served from
	 * LocalDataSource, NETWORK when the API was called or an empty fallback was built on the
	 * network path.
	 */
	public enum DataSource {
		LOCAL,
		NETWORK;

		DataSource() {
		}
	}

	/**
	 * Every remote call in this class goes through this service.
	 */
	public final ApiService api;
	/**
	 * Cache for transaction pages and their pagination, used only by saveTransactions and
	 * fetchTransactions.
	 */
	public final LocalDataSource localDataSource;
	public final KeyStoreOperations keyStore;
	public final ApiRequestSendEnrollementMapper enrollmentRequestMapper;
	public final ApiResponseSendEnrollementCodeMapper enrollmentResponseMapper;
	public final ApiRequestSendCustomerSignatureMapper customerSignatureRequestMapper;
	public final ApiResponseSendCustomerSignatureMapper customerSignatureResponseMapper;
	public final ApiRequestActivateMapper activateRequestMapper;
	public final ApiResponseActivateMapper activateResponseMapper;
	public final ApiRequestKeysMapper keysRequestMapper;
	public final ApiResponseKeysMapper keysResponseMapper;
	public final ApiResponseGetEnrollementNounceMapper enrollmentNonceResponseMapper;
	public final ApiResponseRequestLoginChallengeMapper loginChallengeResponseMapper;
	public final ApiRequestLoginMapper loginRequestMapper;
	public final ApiResponseLoginMapper loginResponseMapper;
	public final ApiResponseTransactionMapper transactionResponseMapper;
	public final ApiResponseTransactionsMapper transactionsResponseMapper;
	public final ApiRequestSignTransactionMapper signTransactionRequestMapper;
	public final ApiResponseSignTransactionMapper signTransactionResponseMapper;
	public final ApiResponseDeleteTransactionMapper deleteTransactionResponseMapper;
	public final ApiRequestUpdateTokenMapper updateTokenRequestMapper;
	public final ApiResponseUpdateTokenMapper updateTokenResponseMapper;
	public final ApiResponseDisableEnrollmentMapper disableEnrollmentResponseMapper;
	public final ApiResponseOAuthTokenMapper oauthTokenResponseMapper;
	public final ApiResponseVersionControlMapper versionControlResponseMapper;
	/**
	 * Signs the Gson request JSON in fetchKeys; no other method here uses it.
	 */
	public final CryptoHelper signer;
	/**
	 * Converts between API transaction models and stored TransactionRecord rows in both
	 * directions: unmap when saving to the cache, map when reading from it.
	 */
	public final TransactionListMapper transactionListMapper;
	/**
	 * Does the same for pagination: API Pagination to a stored RealmLinkedList (unmap) and back
	 * (map).
	 */
	public final PaginationMapper paginationMapper;

	/**
	 * All dependencies are injected and kept in final fields, and no method here changes
	 * repository state.
	 */
	@Inject
	public SmartSignRepository(
		ApiService apiService,
		LocalDataSource localDataSource,
		KeyStoreOperations keyStore,
		ApiRequestSendEnrollementMapper enrollmentRequestMapper,
		ApiResponseSendEnrollementCodeMapper enrollmentResponseMapper,
		ApiRequestSendCustomerSignatureMapper customerSignatureRequestMapper,
		ApiResponseSendCustomerSignatureMapper customerSignatureResponseMapper,
		ApiRequestActivateMapper activateRequestMapper,
		ApiResponseActivateMapper activateResponseMapper,
		ApiRequestKeysMapper keysRequestMapper,
		ApiResponseKeysMapper keysResponseMapper,
		ApiResponseGetEnrollementNounceMapper enrollmentNonceResponseMapper,
		ApiResponseRequestLoginChallengeMapper loginChallengeResponseMapper,
		ApiRequestLoginMapper loginRequestMapper,
		ApiResponseLoginMapper loginResponseMapper,
		ApiResponseTransactionMapper transactionResponseMapper,
		ApiResponseTransactionsMapper transactionsResponseMapper,
		ApiRequestSignTransactionMapper signTransactionRequestMapper,
		ApiResponseSignTransactionMapper signTransactionResponseMapper,
		ApiResponseDeleteTransactionMapper deleteTransactionResponseMapper,
		ApiRequestUpdateTokenMapper updateTokenRequestMapper,
		ApiResponseUpdateTokenMapper updateTokenResponseMapper,
		ApiResponseDisableEnrollmentMapper disableEnrollmentResponseMapper,
		ApiResponseOAuthTokenMapper oauthTokenResponseMapper,
		ApiResponseVersionControlMapper versionControlResponseMapper,
		CryptoHelper signer,
		TransactionListMapper transactionListMapper,
		PaginationMapper paginationMapper) {
		this.api=apiService;
		this.localDataSource = localDataSource;
		this.keyStore=keyStore;
		this.enrollmentRequestMapper=enrollmentRequestMapper;
		this.enrollmentResponseMapper=enrollmentResponseMapper;
		this.customerSignatureRequestMapper=customerSignatureRequestMapper;
		this.customerSignatureResponseMapper=customerSignatureResponseMapper;
		this.activateRequestMapper=activateRequestMapper;
		this.activateResponseMapper=activateResponseMapper;
		this.keysRequestMapper=keysRequestMapper;
		this.keysResponseMapper=keysResponseMapper;
		this.enrollmentNonceResponseMapper=enrollmentNonceResponseMapper;
		this.loginChallengeResponseMapper=loginChallengeResponseMapper;
		this.loginRequestMapper=loginRequestMapper;
		this.loginResponseMapper=loginResponseMapper;
		this.transactionResponseMapper=transactionResponseMapper;
		this.transactionsResponseMapper=transactionsResponseMapper;
		this.signTransactionRequestMapper=signTransactionRequestMapper;
		this.signTransactionResponseMapper=signTransactionResponseMapper;
		this.deleteTransactionResponseMapper=deleteTransactionResponseMapper;
		this.updateTokenRequestMapper=updateTokenRequestMapper;
		this.updateTokenResponseMapper=updateTokenResponseMapper;
		this.disableEnrollmentResponseMapper=disableEnrollmentResponseMapper;
		this.oauthTokenResponseMapper=oauthTokenResponseMapper;
		this.versionControlResponseMapper=versionControlResponseMapper;
		this.signer=signer;
		this.transactionListMapper=transactionListMapper;
		this.paginationMapper=paginationMapper;
	}

	/**
	 * Builds the transactions call from the request. The signed session id, content language and
	 * enrollment id must be present, while the date range, pending flag, limit and offset are
	 * forwarded even when null. The raw API response is returned without mapping or caching.
	 */
	public final ApiResponseTransactions requestTransactions(RequestTransactions request) {
		String signedSessionIdInBase64WithL1 = request.getSignedSessionIdInBase64WithL1();
		NullChecks.checkNotNull(signedSessionIdInBase64WithL1);
		ContentLanguage contentLanguage = request.getContentLanguage();
		NullChecks.checkNotNull(contentLanguage);
		String code = contentLanguage.getCode();
		String enrollmentId = request.getEnrollmentId();
		NullChecks.checkNotNull(enrollmentId);

		return api.getTransactions(
			signedSessionIdInBase64WithL1,
			code,
			enrollmentId,
			request.getDateFrom(),
			request.getDateTo(),
			request.getPending(),
			request.getLimit(),
			request.getOffset());
	}

	/**
	 * Writes a network reply into the local cache: the transaction list only when the reply has
	 * one, the pagination every time.
	 */
	public final void saveTransactions(ApiResponseTransactions apiResponse) {
		List<ApiResponseTransaction> transactions = apiResponse.getTransactions();
		if(transactions != null) {
			ArrayList<TransactionRecord> entities = transactionListMapper.unmap(transactions);
			List storedEntities;
			// A null mapper result or copy is replaced by an empty list, so
			// localDataSource.saveTransactions still runs.
			if(entities == null || (storedEntities = CollectionsKt.toList(entities)) == null) {
				storedEntities = EmptyList.INSTANCE;
			}
			localDataSource.saveTransactions(storedEntities);
		}
		ApiResponseTransactions.Pagination apiPagination = apiResponse.getPagination();
		RealmLinkedList pagination = paginationMapper.unmap(apiPagination);
		// Pagination is overwritten even when the reply had no transaction list, and a null
		// mapping falls back to a default RealmLinkedList.
		localDataSource.savePagination(pagination == null ? new RealmLinkedList(0, null, null, null, null, 31) : pagination);
	}

	/**
	 * Chooses between the cache and the network and tags the result with its source. Passing
	 * isEmpty as true skips reading the cache, so the request goes to the network and the reply is
	 * saved.
	 */
	public final Transactions fetchTransactions(RequestTransactions request, boolean isEmpty) {
		DataSource network = DataSource.NETWORK;
		Transactions result;

		NullChecks.checkParameterNotNull(request, Strings2.StringResources.get(895));
		found: {
			// Pending transactions always come from the network and are neither read from nor
			// written to the cache.
			if( NullChecks.areEqual( request.getPending() , Boolean.TRUE ) ){
				ApiResponseTransactions apiApiResponseTransactions = requestTransactions(request);
				// The pending result is mapped straight from the API reply and tagged NETWORK; a
				// null mapping is left null here.
				result=transactionsResponseMapper.map(apiApiResponseTransactions);
				if(result!=null) result.setSource(network);
			}else{
				ApiResponseTransactions apiApiResponseTransactions;
				// This synthetic reply has a null list, which sends control past the cached block
				// to the network fetch below.
				if( isEmpty ){
					apiApiResponseTransactions = new ApiResponseTransactions(null, new ApiResponseTransactions.Pagination(0, null, null, null, null));
				}else{
					Integer limit = request.getLimit();
					// A null limit or offset becomes 0 for the local query; for example, a null
					// limit with offset 20 reads getTransactions(0, 20).
					int resolvedLimit = limit != null ? limit : 0;
					Integer offset = request.getOffset();
					List<TransactionRecord> localTransactions = localDataSource.getTransactions(resolvedLimit, offset != null ? offset : 0);
					RealmLinkedList localPagination = localDataSource.getPagination();
					ApiResponseTransactions.Pagination pagination;
					apiApiResponseTransactions = new ApiResponseTransactions(
						transactionListMapper.map(localTransactions),
						(pagination = paginationMapper.map(localPagination)) == null
						? new ApiResponseTransactions.Pagination(0, null, null, null, null)
						: pagination);
				}

				List<ApiResponseTransaction> transactions = apiApiResponseTransactions.getTransactions();

				if( transactions != null ){
					cached: {
						// A non-empty cached page is returned as LOCAL without calling the API.
						if( transactions.size() != 0 ){
							result=transactionsResponseMapper.map(apiApiResponseTransactions);
							if(result!=null) result.setSource(DataSource.LOCAL);
						}else{
							// nothing stored locally: load from the network, else map an empty response
							ApiResponseTransactions networkTransactions = requestTransactions(request);
							// The reply is saved before it is mapped, so the cache holds this page
							// for later non-pending fetches.
							if(networkTransactions!=null) {
								saveTransactions(networkTransactions);
								result=transactionsResponseMapper.map(networkTransactions);
								if(result!=null) result.setSource(network);
								if(result!=null) break cached;
							}
							// When there is neither a reply nor a mapped result, an empty page is
							// mapped and still tagged NETWORK.
							result=transactionsResponseMapper.map(new ApiResponseTransactions(null, new ApiResponseTransactions.Pagination(0, null, null, null, null)));
							if(result!=null) result.setSource(network);
						}
					}
					// A null result here falls through to a second network attempt below.
					if(result!=null) break found;
				}

				// Reached when the list was null (isEmpty was true, or the mapper returned null)
				// or when every earlier mapping gave null.
				ApiResponseTransactions networkTransactions = requestTransactions(request);
				if(networkTransactions!=null) {
					saveTransactions(networkTransactions);
					result=transactionsResponseMapper.map(networkTransactions);
					if(result!=null) result.setSource(network);
					if(result!=null) break found;
				}
				Logger3 instance = LogUtils.logger;
				// Last fallback: an empty list with default pagination, tagged NETWORK.
				result = new Transactions(new ArrayList<>(), new Transactions.Pagination(), network, 0);
			}
		}

		// Only a pending request whose mapping returned null reaches this line with a null result;
		// every other path has set a non-null result by now.
		return result == null ? new Transactions() : result;
	}

	/**
	 * Fetches one transaction. The signed enrollment id, content language, enrollment id and
	 * transaction id are required, while the token id is forwarded without a check.
	 */
	public final Transaction fetchTransaction(RequestTransaction request) {
		NullChecks.checkParameterNotNull(
			request,
			Strings2.StringResources.get(894)
		);

		String signedEnrollmentIdInBase64WithL1 = request.getSignedEnrollmentIdInBase64WithL1();
		NullChecks.checkNotNull(signedEnrollmentIdInBase64WithL1);
		ContentLanguage contentLanguage = request.getContentLanguage();
		NullChecks.checkNotNull(contentLanguage);
		// The language argument sent here is the ContentLanguage's toString() value.
		String language = contentLanguage.toString();
		String enrollmentId = request.getEnrollmentId();
		NullChecks.checkNotNull(enrollmentId);
		String transactionId = request.getTransactionId();
		NullChecks.checkNotNull(transactionId);

		return transactionResponseMapper.map(api.getTransaction(
			signedEnrollmentIdInBase64WithL1,
			language,
			enrollmentId,
			transactionId,
			request.getTokenId()
		));
	}

	/**
	 * Requests keys with a body signed by the caller's Signature. The domain request becomes an
	 * ApiRequestKeys, which is serialized with Gson and signed by CryptoHelper. The signed string
	 * and the body object then go to the API, together with three header values taken from the
	 * domain request.
	 */
	public final ResponseKeys fetchKeys(
		Signature signature,
		RequestKeys keys
	) throws ApiFailure, ApiException2 {
		ApiRequestKeys ApiRequestKeys = keysRequestMapper.unmap(keys);

		String sessionAuthorization = keys.getSessionAuthorization();
		String signedPublicKeyDataInBase64WithL2 = keys.getSignedPublicKeyDataInBase64WithL2();
		String enrollementId = keys.getEnrollementId();

		// The signature covers this serialization of the same object that is later sent as the
		// body, so any change to the body must be made before this point.
		String requestJson = new Gson().toJson(ApiRequestKeys);

		NullChecks.checkNotNullFormatted(
			requestJson,
			Strings2.StringResources.get(898)
		);

		String signedJson = signer.signWith(
			requestJson,
			signature
		);

		// The header values and the body are checked only after signing, and the API call needs
		// all four.
		NullChecks.checkNotNull(sessionAuthorization);
		NullChecks.checkNotNull(signedPublicKeyDataInBase64WithL2);
		NullChecks.checkNotNull(enrollementId);
		NullChecks.checkNotNull(ApiRequestKeys);

		return keysResponseMapper.map(api.getKeys(
			signedJson,
			sessionAuthorization,
			signedPublicKeyDataInBase64WithL2,
			enrollementId,
			ApiRequestKeys
		));
	}

	/**
	 * Logs in by sending the challenge signature, the unmapped login body and uuId. All three
	 * arguments and the mapped body must be non-null.
	 */
	public final ResponseLogin login(
		String challengeSignature,
		RequestLogin requestLogin,
		String uuId
	) throws ApiFailure {
		NullChecks.checkParameterNotNull(
			challengeSignature,
			Strings2.StringResources.get(899)
		);

		NullChecks.checkParameterNotNull(
			requestLogin,
			Strings2.StringResources.get(900)
		);

		NullChecks.checkParameterNotNull(
			uuId,
			Strings2.StringResources.get(901)
		);

		ApiRequestLogin request = loginRequestMapper.unmap(requestLogin);
		NullChecks.checkNotNull(request);

		return loginResponseMapper.map(api.login(
			challengeSignature,
			request,
			uuId
		));
	}

	public final ResponseSendEnrollementCode sendEnrollmentCode(RequestSendEnrollment requestSendEnrollment) throws ApiFailure {
		NullChecks.checkParameterNotNull(
			requestSendEnrollment,
			Strings2.StringResources.get(902)
		);

		// Only the nested request object is mapped into the body; the content language is sent
		// separately as a code.
		ApiRequestSendEnrollementCode request = enrollmentRequestMapper.unmap(requestSendEnrollment.getRequest());

		ContentLanguage contentLanguage = requestSendEnrollment.getContentLanguage();
		// The language falls back to ContentLanguage's default code when the content language or
		// its code is null.
		String language = contentLanguage != null
		                  ? contentLanguage.getCode()
		                  : null;
		if( language == null ) {
			language = ContentLanguage.Companion.getDefault().getCode();
		}

		NullChecks.checkNotNull(request);

		return enrollmentResponseMapper.map(api.sendEnrollmentCode(
			language,
			request
		));
	}

	/**
	 * Confirms the enrollment named in the request with the customer's signature.
	 */
	public final ResponseSendCustomerSignature sendCustomerSignature(RequestSendCustomerSignature request) throws ApiFailure {
		// No null checks are made here: the enrollment id travels as its own argument, and the
		// whole request is also unmapped into the body.
		return customerSignatureResponseMapper.map(api.sendCustomerSignature(request.getEnrollementId(), customerSignatureRequestMapper.unmap(request)));
	}

	/**
	 * Sends the mapped sign request with the transaction UUID, the transaction signature and uuId;
	 * all four arguments must be non-null.
	 */
	public final ResponseSignTransaction signTransaction(
		RequestSignTransaction requestSignTransaction,
		String transactionUUID,
		String transactionSignature,
		String uuId
	) {
		NullChecks.checkParameterNotNull(
			requestSignTransaction,
			Strings2.StringResources.get(903)
		);

		NullChecks.checkParameterNotNull(
			transactionUUID,
			Strings2.StringResources.get(904)
		);

		NullChecks.checkParameterNotNull(
			transactionSignature,
			Strings2.StringResources.get(905)
		);

		NullChecks.checkParameterNotNull(
			uuId,
			Strings2.StringResources.get(906)
		);

		Object unmapped = signTransactionRequestMapper.unmap(requestSignTransaction);
		NullChecks.checkNotNull(unmapped);
		// The mapper's result is typed Object, so anything other than an ApiRequestSignTransaction
		// fails here with a ClassCastException.
		ApiRequestSignTransaction request = (ApiRequestSignTransaction) unmapped;

		return signTransactionResponseMapper.map(api.signTransaction(
			request,
			transactionUUID,
			transactionSignature,
			uuId
		));
	}

	/**
	 * Sends the bearer token, the mapped update request and uuId. All three arguments and the
	 * mapped body must be non-null.
	 */
	public final ResponseUpdateToken updateToken(
		String eIDPABearerToken,
		RequestUpdateToken requestUpdateToken,
		String uuId
	) throws ApiFailure {
		NullChecks.checkParameterNotNull(
			eIDPABearerToken,
			Strings2.StringResources.get(907)
		);

		NullChecks.checkParameterNotNull(
			requestUpdateToken,
			Strings2.StringResources.get(908)
		);

		NullChecks.checkParameterNotNull(
			uuId,
			Strings2.StringResources.get(909)
		);

		ApiRequestUpdateToken request = updateTokenRequestMapper.unmap(requestUpdateToken);
		NullChecks.checkNotNull(request);

		return updateTokenResponseMapper.map(api.updateToken(
			eIDPABearerToken,
			request,
			uuId
		));
	}
}
