/*
 * Maps the response to a login challenge request between its network and domain forms, in both
 * directions. The logon challenge is its only field. transform copies it unchanged into the domain
 * entity, and untransform copies it back into the network model. Both directions run the argument
 * check before building the target, and the mapper keeps nothing between calls.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.Res;

public final class ApiResponseRequestLoginChallengeMapper extends BidirectionalConverter<mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge, mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge> {

    @Inject
    public ApiResponseRequestLoginChallengeMapper() {
    }

    /**
     * Converts a @{ApiResponseRequestLoginChallenge} to a ResponseRequestLoginChallenge
     *
     * @param apiResponseRequestLoginChallenge - ApiResponseRequestLoginChallenge
     * @return - ResponseRequestLoginChallenge
     */
    @Override
    public mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge transform(mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge apiResponseRequestLoginChallenge) {
        // The check comes first, so a missing response is handled before any getter on it is
        // called.
        NullChecks.checkParameterNotNull(apiResponseRequestLoginChallenge, Res.get(3654));
        mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge responseRequestLoginChallenge = new mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge();
        // Only the logon challenge is carried over. Any other field of the entity keeps the value
        // its constructor gives it.
        responseRequestLoginChallenge.setLogonChallenge(apiResponseRequestLoginChallenge.getLogonChallenge());
        return responseRequestLoginChallenge;
    }

    /**
     * Converts a @{ResponseRequestLoginChallenge} to a ApiResponseRequestLoginChallenge
     *
     * @param responseRequestLoginChallenge - ResponseRequestLoginChallenge
     * @return - ApiResponseRequestLoginChallenge
     */
    @Override
    public mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge untransform(mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge responseRequestLoginChallenge) {
        NullChecks.checkParameterNotNull(responseRequestLoginChallenge, Res.get(3655));
        mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge apiResponseRequestLoginChallenge = new mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge();
        // Reverse of the copy in transform. Keep the two methods in step when fields are added.
        apiResponseRequestLoginChallenge.setLogonChallenge(responseRequestLoginChallenge.getLogonChallenge());
        return apiResponseRequestLoginChallenge;
    }
}
