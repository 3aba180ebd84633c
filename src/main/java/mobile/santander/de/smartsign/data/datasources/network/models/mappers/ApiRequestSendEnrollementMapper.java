/*
 * Converts an enrollment-code request between its network model, ApiRequestSendEnrollementCode,
 * and the domain entity RequestSendEnrollementCode, in both directions. The enrollment code is
 * copied as it is, while the nested public key and info objects are handed to two injected
 * mappers. This class therefore owns only the top-level shape and leaves the nested shapes to
 * those mappers.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.domain.entities.RequestSendEnrollementCode;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiRequestSendEnrollementMapper extends BidirectionalConverter<ApiRequestSendEnrollementCode, RequestSendEnrollementCode> {

    /**
     * Set once in the constructor and read by both conversions: map goes toward the domain and
     * unmap goes back toward the network model.
     */
    private ApiPublicKeyMapper publicKeyMapper;

    private ApiInfoMapper infoMapper;

    @Inject
    public ApiRequestSendEnrollementMapper(final ApiPublicKeyMapper publicKeyMapper, final ApiInfoMapper infoMapper) {
        super();

        // Both collaborators are checked before they are stored, so the later map and unmap calls
        // run on the references given here.
        NullChecks.checkParameterNotNull(publicKeyMapper, StringTable.a(7174));
        NullChecks.checkParameterNotNull(infoMapper, StringTable.a(7175));

        this.publicKeyMapper = publicKeyMapper;
        this.infoMapper = infoMapper;
    }

    @Override
    public RequestSendEnrollementCode transform( final ApiRequestSendEnrollementCode requestSendEnrollementCode) {
        NullChecks.checkParameterNotNull(requestSendEnrollementCode, StringTable.a(7176));

        final RequestSendEnrollementCode requestSendEnrollementCodeDO  = new RequestSendEnrollementCode();

        // The code string is copied by reference; only the nested objects go through their own
        // mappers.
        requestSendEnrollementCodeDO.setEnrollmentCode(requestSendEnrollementCode.getEnrollmentCode());
        requestSendEnrollementCodeDO.setPublicKey(publicKeyMapper.map(requestSendEnrollementCode.getPublicKey()));
        requestSendEnrollementCodeDO.setInfo(infoMapper.map(requestSendEnrollementCode.getInfo()));

        return requestSendEnrollementCodeDO;
    }

    @Override
    public ApiRequestSendEnrollementCode untransform(final RequestSendEnrollementCode requestSendEnrollementCode) {
        NullChecks.checkParameterNotNull(requestSendEnrollementCode, StringTable.a(7177));

        final ApiRequestSendEnrollementCode requestSendEnrollementCodeDO  = new ApiRequestSendEnrollementCode();

        requestSendEnrollementCodeDO.setEnrollmentCode(requestSendEnrollementCode.getEnrollmentCode());
        requestSendEnrollementCodeDO.setPublicKey(publicKeyMapper.unmap(requestSendEnrollementCode.getPublicKey()));
        requestSendEnrollementCodeDO.setInfo(infoMapper.unmap(requestSendEnrollementCode.getInfo()));

        return requestSendEnrollementCodeDO;
    }
}
