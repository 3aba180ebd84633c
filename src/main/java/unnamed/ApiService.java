/*
 * Declares the blocking calls the app makes to its backend: activation and enrollment, login
 * challenge and login, OAuth and token updates, transaction listing, lookup, keys, signing and
 * deletion, plus a version check. Every method signals failure by throwing ApiFailure, and every
 * method except getVersionControl takes an authorization value. Most calls also take a sessionId,
 * so they need an earlier step that produced one. The exceptions are sendCustomerSignature,
 * activate, sendEnrollmentCode, requestOAuthToken and getVersionControl. Request bodies go in as
 * ApiRequest models, and results come back as ApiResponse models except from isActive and
 * revokeToken.
 */
package unnamed;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestOAuthToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseDeleteTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseDisableEnrollment;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseGetEnrollementNounce;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseUpdateToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseVersionControl;

public interface ApiService {
    ApiResponseSendCustomerSignature sendCustomerSignature(String authorization, ApiRequestSendCustomerSignature request) throws ApiFailure;

    ApiResponseActivate activate(String authorization, ApiRequestActivate request) throws ApiFailure;

    ApiResponseUpdateToken updateToken(String authorization, ApiRequestUpdateToken request, String sessionId) throws ApiFailure;

    /**
     * signingMethod and locale are given per call; getTransactions takes the same pair for the
     * list.
     */
    ApiResponseTransaction getTransaction(String authorization, String transactionId, String sessionId, String signingMethod, String locale) throws ApiFailure;

    /**
     * Needs only authorization and sessionId; the nonce comes back inside the response model.
     */
    ApiResponseGetEnrollementNounce getEnrollmentNonce(String authorization, String sessionId) throws ApiFailure;

    ApiResponseLogin login(String authorization, ApiRequestLogin request, String sessionId) throws ApiFailure;

    ApiResponseSendEnrollementCode sendEnrollmentCode(String authorization, ApiRequestSendEnrollementCode request) throws ApiFailure;

    /**
     * Takes a sessionId, a transactionId and locale besides the request body, so keys are tied to
     * one transaction within a session.
     */
    ApiResponseKeys getKeys(String authorization, String sessionId, String transactionId, String locale, ApiRequestKeys request) throws ApiFailure;

    ApiResponseRequestLoginChallenge requestLoginChallenge(String authorization, String sessionId) throws ApiFailure;

    /**
     * Returns a boxed Boolean instead of a response model.
     */
    Boolean isActive(String authorization, String sessionId, String id) throws ApiFailure;

    /**
     * Has no result; success is only the absence of an ApiFailure.
     */
    void revokeToken(String authorization, String sessionId, String id) throws ApiFailure;

    ApiResponseDeleteTransaction deleteTransaction(String authorization, String transactionId, String sessionId) throws ApiFailure;

    ApiResponseOAuthToken requestOAuthToken(String authorization, ApiRequestOAuthToken request) throws ApiFailure;

    /**
     * sort, order, page and pageSize pick and arrange one page of the list.
     */
    ApiResponseTransactions getTransactions(String authorization, String sessionId, String signingMethod, String locale, String sort, Boolean order, Integer page, Integer pageSize) throws ApiFailure;

    ApiResponseDisableEnrollment disableEnrollment(String authorization, String sessionId) throws ApiFailure;

    /**
     * The only call that takes neither an authorization value nor a sessionId.
     */
    ApiResponseVersionControl getVersionControl() throws ApiFailure;

    /**
     * Unlike the other calls, the request body comes first, before authorization, sessionId and
     * signingMethod.
     */
    ApiResponseSignTransaction signTransaction(ApiRequestSignTransaction request, String authorization, String sessionId, String signingMethod) throws ApiFailure;
}
