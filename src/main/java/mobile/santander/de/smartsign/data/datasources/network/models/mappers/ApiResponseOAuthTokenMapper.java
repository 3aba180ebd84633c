/*
 * Copies an OAuth token response between its network model and its domain entity, in both
 * directions, one field at a time with no parsing or defaulting. Access token, token type, expiry
 * and scope keep the same names on both sides. Because of that, running transform and then
 * untransform gives back an object with the same four field values. The mapper has no state and
 * can be shared.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.Res;

public final class ApiResponseOAuthTokenMapper extends BidirectionalConverter<mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken, mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken> {
    @Inject
    public ApiResponseOAuthTokenMapper() {
    }

    /**
     * Converts a @{ApiResponseOAuthToken} to a ResponseOAuthToken
     *
     * @param apiResponseOAuthToken - ApiResponseOAuthToken
     * @return - ResponseOAuthToken
     */
    @Override
    public mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken transform(mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken apiResponseOAuthToken) {
        // The argument check runs before the target is created and before any getter is called on
        // the argument.
        NullChecks.checkParameterNotNull(apiResponseOAuthToken, Res.get(4063));
        mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken responseOAuthToken = new mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken();
        // Each getter result goes straight to the matching setter. Unlike the login mapper, no
        // default is applied here, not even for the expiry.
        responseOAuthToken.setAccessToken(apiResponseOAuthToken.getAccessToken());
        responseOAuthToken.setTokenType(apiResponseOAuthToken.getTokenType());
        responseOAuthToken.setExpiresIn(apiResponseOAuthToken.getExpiresIn());
        responseOAuthToken.setScope(apiResponseOAuthToken.getScope());
        return responseOAuthToken;
    }

    /**
     * Converts a @{ResponseOAuthToken} to a ApiResponseOAuthToken
     *
     * @param responseOAuthToken - ResponseOAuthToken
     * @return - ApiResponseOAuthToken
     */
    @Override
    public mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken untransform(mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken responseOAuthToken) {
        NullChecks.checkParameterNotNull(responseOAuthToken, Res.get(4064));
        mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken apiResponseOAuthToken = new mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken();
        // Mirrors transform step for step in reverse. Adding a field means updating both methods,
        // or the round trip will lose that field.
        apiResponseOAuthToken.setAccessToken(responseOAuthToken.getAccessToken());
        apiResponseOAuthToken.setTokenType(responseOAuthToken.getTokenType());
        apiResponseOAuthToken.setExpiresIn(responseOAuthToken.getExpiresIn());
        apiResponseOAuthToken.setScope(responseOAuthToken.getScope());
        return apiResponseOAuthToken;
    }
}
