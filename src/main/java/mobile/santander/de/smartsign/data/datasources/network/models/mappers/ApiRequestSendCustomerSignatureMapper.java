/*
 * Converts the customer signature request between ApiRequestSendCustomerSignature and
 * RequestSendCustomerSignature. The confirmationNounce value and the customer signature are copied
 * directly. The device info goes through ApiInfoMapper, which converts the info's public key with
 * its own ApiPublicKeyMapper. Both directions build a new target and fill it in the same order:
 * confirmation nounce, signature, info.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendCustomerSignature;
import mobile.santander.de.smartsign.domain.entities.RequestSendCustomerSignature;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiRequestSendCustomerSignatureMapper extends BidirectionalConverter<ApiRequestSendCustomerSignature, RequestSendCustomerSignature> {

    /**
     * Nested info mapper shared by both directions; it is set only in the constructor.
     */
    private ApiInfoMapper infoMapper;

    @Inject
    public ApiRequestSendCustomerSignatureMapper(ApiInfoMapper infoMapper) {
        // Checked before assignment, with its own StringTable message.
        NullChecks.checkParameterNotNull(infoMapper, StringTable.get(4818));
        this.infoMapper = infoMapper;
    }

    @Override
    public RequestSendCustomerSignature transform(ApiRequestSendCustomerSignature apiSpecificData) {
        NullChecks.checkParameterNotNull(apiSpecificData, StringTable.get(4819));
        final RequestSendCustomerSignature data = new RequestSendCustomerSignature();
        data.setConfirmationNounce(apiSpecificData.getConfirmationNounce());
        data.setCustomerSignature(apiSpecificData.getCustomerSignature());
        // Info is converted rather than copied, so the entity receives a domain Info whose third
        // value comes from ApiInfoMapper.transform, not from the request.
        data.setInfo(this.infoMapper.map(apiSpecificData.getInfo()));
        return data;
    }

    @Override
    public ApiRequestSendCustomerSignature untransform(RequestSendCustomerSignature specificData) {
        NullChecks.checkParameterNotNull(specificData, StringTable.get(4820));
        final ApiRequestSendCustomerSignature apiData = new ApiRequestSendCustomerSignature();
        apiData.setConfirmationNounce(specificData.getConfirmationNounce());
        apiData.setCustomerSignature(specificData.getCustomerSignature());
        // On the way back, unmap produces an ApiInfo, which has no slot for Info's third value.
        apiData.setInfo(this.infoMapper.unmap(specificData.getInfo()));
        return apiData;
    }

}
