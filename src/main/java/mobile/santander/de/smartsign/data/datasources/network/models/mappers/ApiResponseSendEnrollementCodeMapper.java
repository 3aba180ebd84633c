/*
 * Converts the response to sending an enrollment code between its network model and its domain
 * entity, in both directions. Enrollment id and confirmation nounce are copied directly. The
 * nested customer challenge is handed to the injected ApiCustomerChallengeMapper: map on the way
 * in and unmap on the way out. That nested mapper is the only state, set once in the constructor
 * and reused by every conversion.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.Res;

public final class ApiResponseSendEnrollementCodeMapper extends BidirectionalConverter<mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode, mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode> {
    /**
     * Assigned only in the constructor and never changed in this class, so both directions always
     * use the same nested mapper.
     */
    private ApiCustomerChallengeMapper customerChallengeMapper;

    @Inject
    public ApiResponseSendEnrollementCodeMapper(ApiCustomerChallengeMapper customerChallengeMapper) {
        // The argument check runs at construction, before the field is stored, so a missing nested
        // mapper surfaces when the object is built rather than at the first conversion.
        NullChecks.checkParameterNotNull(customerChallengeMapper, Res.get(7082));
        this.customerChallengeMapper = customerChallengeMapper;
    }

    /**
     * Converts a @{ApiResponseSendEnrollementCode} to a ResponseSendEnrollementCode
     *
     * @param apiResponseSendEnrollementCode - ApiResponseSendEnrollementCode
     * @return - ResponseSendEnrollementCode
     */
    @Override
    public mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode transform(mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode apiResponseSendEnrollementCode) {
        NullChecks.checkParameterNotNull(apiResponseSendEnrollementCode, Res.get(7083));
        mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode responseSendEnrollementCode = new mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode();
        responseSendEnrollementCode.setEnrollmentId(apiResponseSendEnrollementCode.getEnrollmentId());
        responseSendEnrollementCode.setConfirmationNounce(apiResponseSendEnrollementCode.getConfirmationNounce());
        // The nested challenge goes through the other mapper's map method. transform must pair
        // with map and untransform with unmap, or the challenge would be converted the wrong way.
        responseSendEnrollementCode.setCustomerChallenge(customerChallengeMapper.map(apiResponseSendEnrollementCode.getCustomerChallenge()));
        return responseSendEnrollementCode;
    }

    /**
     * Converts a @{ResponseSendEnrollementCode} to a ApiResponseSendEnrollementCode
     *
     * @param responseSendEnrollementCode - ResponseSendEnrollementCode
     * @return - ApiResponseSendEnrollementCode
     */
    @Override
    public mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode untransform(mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode responseSendEnrollementCode) {
        NullChecks.checkParameterNotNull(responseSendEnrollementCode, Res.get(7084));
        mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode apiResponseSendEnrollementCode = new mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode();
        apiResponseSendEnrollementCode.setEnrollmentId(responseSendEnrollementCode.getEnrollmentId());
        apiResponseSendEnrollementCode.setConfirmationNounce(responseSendEnrollementCode.getConfirmationNounce());
        // Reverse of the transform step. unmap turns the domain challenge back into its network
        // form before it is stored.
        apiResponseSendEnrollementCode.setCustomerChallenge(customerChallengeMapper.unmap(responseSendEnrollementCode.getCustomerChallenge()));
        return apiResponseSendEnrollementCode;
    }
}
