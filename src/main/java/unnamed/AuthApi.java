package unnamed;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken;

/**
 * OAuth token endpoint. The client sends its authorization, the scope and the grant type, and gets
 * back an access token.
 */
public interface AuthApi {

    @POST("oauth/token")
    HttpCall<ApiResponseOAuthToken> requestToken(@Header("Authorization") String authorization,
                                                 @Query("scope") String scope,
                                                 @Query("grant_type") String grantType);
}
