/*
 * Converts key requests between ApiRequestKeys and RequestKeys. The nounce value is copied
 * directly, and the single public key goes through ApiPublicKeyMapper, which also handles the
 * nested key info. Both directions create a new target and set the nounce before the key.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.domain.entities.RequestKeys;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiRequestKeysMapper extends BidirectionalConverter<ApiRequestKeys, RequestKeys> {

    /**
     * Set once in the constructor and used by both directions.
     */
    private ApiPublicKeyMapper publicKeyMapper;

    @Inject
    public ApiRequestKeysMapper(ApiPublicKeyMapper publicKeyMapper) {
        // Checked before assignment, with its own StringTable message.
        NullChecks.checkParameterNotNull(publicKeyMapper, StringTable.get(6994));
        this.publicKeyMapper = publicKeyMapper;
    }

    @Override
    public RequestKeys transform(ApiRequestKeys apiSpecificData) {
        NullChecks.checkParameterNotNull(apiSpecificData, StringTable.get(6995));
        final RequestKeys data = new RequestKeys();
        data.setNounce(apiSpecificData.getNounce());
        // Converted rather than copied, so the entity holds a domain PublicKey built by the nested
        // mapper.
        data.setPublicKey(this.publicKeyMapper.map(apiSpecificData.getPublicKey()));
        return data;
    }

    @Override
    public ApiRequestKeys untransform(RequestKeys specificData) {
        NullChecks.checkParameterNotNull(specificData, StringTable.get(6996));
        final ApiRequestKeys apiData = new ApiRequestKeys();
        apiData.setNounce(specificData.getNounce());
        // Converts back to the network key type through unmap.
        apiData.setPublicKey(this.publicKeyMapper.unmap(specificData.getPublicKey()));
        return apiData;
    }
}
