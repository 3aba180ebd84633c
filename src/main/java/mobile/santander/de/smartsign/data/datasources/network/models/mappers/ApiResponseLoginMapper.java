/*
 * Converts a login response between its network model and its domain entity, in both directions.
 * The mapper keeps no state, so one instance can serve any number of calls. The only field that
 * needs real conversion is the expiry, which is text on the network side and a long in the domain.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.Res;

public final class ApiResponseLoginMapper extends BidirectionalConverter<mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin, mobile.santander.de.smartsign.domain.entities.ResponseLogin> {
    @Inject
    public ApiResponseLoginMapper() {
    }

    /**
     * Converts a @{ApiResponseLogin} to a ResponseLogin
     *
     * @param apiResponseLogin - ApiResponseLogin
     * @return - ResponseLogin
     */
    @Override
    public mobile.santander.de.smartsign.domain.entities.ResponseLogin transform(mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin apiResponseLogin) {
        NullChecks.checkParameterNotNull(apiResponseLogin, Res.get(2685));
        mobile.santander.de.smartsign.domain.entities.ResponseLogin responseLogin = new mobile.santander.de.smartsign.domain.entities.ResponseLogin();
        try {
            // Parses the expiry text as a base-10 long, and a missing value gives 0. For example,
            // "3600" becomes 3600 and null becomes 0.
            responseLogin.setExpiresIn((apiResponseLogin.getExpiresIn() != null) ? Long.parseLong(apiResponseLogin.getExpiresIn()) : 0l);
        } catch (NumberFormatException e) {
            // Text that is not a plain long also falls back to 0 instead of failing the whole
            // conversion. Examples are "abc", " 3600" with a leading space, and a number larger
            // than Long.MAX_VALUE.
            responseLogin.setExpiresIn(0l);
        }
        responseLogin.setId(apiResponseLogin.getId());
        return responseLogin;
    }

    /**
     * Converts a @{ResponseLogin} to a ApiResponseLogin
     *
     * @param responseLogin - ResponseLogin
     * @return - ApiResponseLogin
     */
    @Override
    public mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin untransform(mobile.santander.de.smartsign.domain.entities.ResponseLogin responseLogin) {
        NullChecks.checkParameterNotNull(responseLogin, Res.get(2686));
        mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin apiResponseLogin = new mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin();
        // Writes the expiry back as decimal text, so a login that arrived with no expiry goes back
        // out as "0".
        apiResponseLogin.setExpiresIn(String.valueOf(responseLogin.getExpiresIn()));
        apiResponseLogin.setId(responseLogin.getId());
        return apiResponseLogin;
    }
}
