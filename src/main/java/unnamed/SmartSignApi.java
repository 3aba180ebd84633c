/*
 * Declares the enrollment, session, key and transaction endpoints as annotated methods, each
 * returning an HttpCall typed with its response model. Path templates name placeholders that the
 * @Path parameters fill, @Header parameters supply headers, and @Query parameters supply query
 * values. Ten of the fifteen calls carry the request-authorization header. getKeys and
 * getTransactions carry session authorization instead, and confirmEnrollment, activateEnrollment
 * and requestEnrollmentCode carry no authorization header.
 */
package unnamed;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestEmptyBody;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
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
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseUpdateToken;

public interface SmartSignApi {

    @POST("digital_smart_signatures/enrollments/{enrollementId}/confirm")
    HttpCall<ApiResponseSendCustomerSignature> confirmEnrollment(
            @Path("enrollementId") String enrollementId,
            @Body ApiRequestSendCustomerSignature apiRequest);

    /**
     * Activates an enrollment; like confirmEnrollment, it carries only a path id and a body, with
     * no header.
     */
    @POST("digital_smart_signatures/enrollments/{enrollementId}/activate")
    HttpCall<ApiResponseActivate> activateEnrollment(
            @Path(value = "enrollementId") String enrollementId,
            @Body ApiRequestActivate requestBody);

    /**
     * Updates the token with PUT. The body parameter comes before the path id, so callers pass
     * authorization, then body, then enrollment id.
     */
    @PUT("digital_smart_signatures/enrollments/{enrollmentId}")
    HttpCall<ApiResponseUpdateToken> updateToken(
            @Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
            @Body ApiRequestUpdateToken enrollmentBody,
            @Path("enrollmentId") String enrollmentId);

    /**
     * Fetches one transaction. token_id goes into the query string, and the Accept-Language header
     * travels with the request authorization.
     */
    @GET("digital_smart_signatures/enrollments/{enrollmentId}/transactions/{transactionId}")
    HttpCall<ApiResponseTransaction> getTransaction(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                                    @Header("Accept-Language") String language,
                                                    @Path("enrollmentId") String enrollmentId,
                                                    @Path("transactionId") String transactionId,
                                                    @Query(value = "token_id") String tokenId);

    /**
     * Requests the enrollment nonce under request authorization, with no body; the path segment is
     * spelled nounce.
     */
    @GET("digital_smart_signatures/enrollments/{enrollmentId}/nounce")
    HttpCall<ApiResponseGetEnrollementNounce> getEnrollmentNonce(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                                                 @Path("enrollmentId") String enrollmentId);

    /**
     * Opens a session with the login body; the enrollment id is bound to the placeholder spelled
     * enrollementId.
     */
    @POST("digital_smart_signatures/enrollments/{enrollementId}/sessions")
    HttpCall<ApiResponseLogin> createSession(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                             @Body ApiRequestLogin requestLogin,
                                             @Path("enrollementId") String enrollmentId);

    /**
     * Has no enrollment id in the path and no authorization header; only Accept-Language and the
     * code request body are sent.
     */
    @POST("digital_smart_signatures/enrollments")
    HttpCall<ApiResponseSendEnrollementCode> requestEnrollmentCode(@Header("Accept-Language") String language,
                                                                   @Body ApiRequestSendEnrollementCode requestBody);

    /**
     * Posts to keys with three separate headers: verification, session authorization and new-key
     * verification. None of them is the request-authorization header.
     */
    @POST("digital_smart_signatures/enrollments/{enrollmentId}/keys")
    HttpCall<ApiResponseKeys> getKeys(@Header("Santander-SmartSign-Verification") String smartSignVerification,
                                      @Header("Santander-SmartSign-Session-Authorization") String smartSignSessionAuthorization,
                                      @Header("Santander-NewKey-Verification") String newKeyVerification,
                                      @Path("enrollmentId") String enrollmentId,
                                      @Body ApiRequestKeys requestBodyKeys);

    /**
     * Posts to retryNotifications for one transaction with an empty body object; the response is
     * read as a Boolean.
     */
    @POST("digital_smart_signatures/enrollments/{enrollmentId}/transactions/{transactionId}/retryNotifications")
    HttpCall<Boolean> retryNotification(
            @Header(value = "Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
            @Path(value = "enrollmentId") String enrollmentId,
            @Path(value = "transactionId") String transactionId,
            @Body ApiRequestEmptyBody requestBody);

    /**
     * DELETE is declared through the generic HTTP annotation with hasBody true, so an empty body
     * object can be attached. The response type is Void.
     */
    @HTTP(method = "DELETE", path = "digital_smart_signatures/enrollments/{enrollmentId}/keys/{keyId}", hasBody = true)
    HttpCall<Void> deleteKey(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                             @Path("enrollmentId") String enrollmentId,
                             @Path("keyId") String keyId,
                             @Body ApiRequestEmptyBody requestBody);

    /**
     * Uses the same DELETE-with-empty-body form as deleteKey, applied to the whole enrollment.
     */
    @HTTP(method = "DELETE", path = "digital_smart_signatures/enrollments/{enrollmentId}", hasBody = true)
    HttpCall<ApiResponseDisableEnrollment> disableEnrollment(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                                             @Path("enrollmentId") String enrollmentId,
                                                             @Body ApiRequestEmptyBody requestBody);

    /**
     * Uses the same DELETE-with-empty-body form, applied to one transaction of an enrollment.
     */
    @HTTP(method = "DELETE", path = "digital_smart_signatures/enrollments/{enrollmentId}/transactions/{transactionId}", hasBody = true)
    HttpCall<ApiResponseDeleteTransaction> deleteTransaction(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                                             @Path("enrollmentId") String enrollmentId,
                                                             @Path("transactionId") String transactionId,
                                                             @Body ApiRequestEmptyBody requestBody);

    /**
     * Signs one transaction with the signing body under request authorization.
     */
    @POST("digital_smart_signatures/enrollments/{enrollmentId}/transactions/{transactionId}/sign")
    HttpCall<ApiResponseSignTransaction> signTransaction(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                                         @Path("enrollmentId") String enrollmentId,
                                                         @Path("transactionId") String transactionId,
                                                         @Body ApiRequestSignTransaction requestSignTransaction);

    /**
     * Posts an empty body to sessions/requestChallenge; the enrollment id is bound to the
     * placeholder spelled enrollementId.
     */
    @POST("digital_smart_signatures/enrollments/{enrollementId}/sessions/requestChallenge")
    HttpCall<ApiResponseRequestLoginChallenge> requestLoginChallenge(@Header("Santander-SmartSign-Request-Authorization") String enrollmentAuthorization,
                                                                     @Path(value = "enrollementId") String enrollmentId,
                                                                     @Body ApiRequestEmptyBody requestBody);

    /**
     * Lists transactions under session authorization. pending, dateFrom, dateTo, _limit and
     * _offset use boxed types so each can be passed as null.
     */
    @GET("digital_smart_signatures/enrollments/{enrollmentId}/transactions")
    HttpCall<ApiResponseTransactions> getTransactions(@Header("Santander-SmartSign-Session-Authorization") String sessionAuthorization,
                                                      @Header("Accept-Language") String language,
                                                      @Path(value = "enrollmentId") String enrollmentId,
                                                      @Query(value = "pending") Boolean pending,
                                                      @Query(value = "dateFrom") String dateFrom,
                                                      @Query(value = "dateTo") String dateTo,
                                                      @Query(value = "_limit") Integer limit,
                                                      @Query(value = "_offset") Integer offset);
}
