/*
 * Maps the response to a customer signature submission between its network and domain forms, in
 * both directions. Its single field, the activation nounce, is copied unchanged each way, with no
 * parsing or default value. Each method runs the argument check first, then builds a fresh target
 * object and returns it. The mapper keeps no state, so any number of calls can share one instance.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.Res;

public final class ApiResponseSendCustomerSignatureMapper extends BidirectionalConverter<mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature, mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature> {

    @Inject
    public ApiResponseSendCustomerSignatureMapper() {
    }

    /**
     * Converts a @{ApiResponseSendCustomerSignature} to a ResponseSendCustomerSignature
     *
     * @param apiResponseSendCustomerSignature - ApiResponseSendCustomerSignature
     * @return - ResponseSendCustomerSignature
     */
    @Override
    public mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature transform(mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature apiResponseSendCustomerSignature) {
        // The check runs before the new entity exists, so nothing is built for a missing argument.
        NullChecks.checkParameterNotNull(apiResponseSendCustomerSignature, Res.get(409));
        mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature responseSendCustomerSignature = new mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature();
        // Only the activation nounce is transferred. Any other field of the entity keeps the value
        // its constructor gives it.
        responseSendCustomerSignature.setActivationNounce(apiResponseSendCustomerSignature.getActivationNounce());
        return responseSendCustomerSignature;
    }

    /**
     * Converts a @{ResponseSendCustomerSignature} to a ApiResponseSendCustomerSignature
     *
     * @param responseSendCustomerSignature - ResponseSendCustomerSignature
     * @return - ApiResponseSendCustomerSignature
     */
    @Override
    public mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature untransform(mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature responseSendCustomerSignature) {
        NullChecks.checkParameterNotNull(responseSendCustomerSignature, Res.get(410));
        mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature apiResponseSendCustomerSignature = new mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature();
        // Same single-field copy in the other direction, so transform followed by untransform
        // keeps the nounce.
        apiResponseSendCustomerSignature.setActivationNounce(responseSendCustomerSignature.getActivationNounce());
        return apiResponseSendCustomerSignature;
    }
}
