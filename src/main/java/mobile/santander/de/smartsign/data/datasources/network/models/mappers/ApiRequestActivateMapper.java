/*
 * Converts the activation request between ApiRequestActivate and RequestActivate. The
 * activationNounce value is copied as is, the public keys go through ApiPublicKeyMapper, and the
 * device info goes through ApiInfoMapper, which uses its own ApiPublicKeyMapper for the info's
 * key. A transform call runs publicKeyMapper.map before infoMapper.map, and untransform calls
 * unmap on both in the same order.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.domain.entities.RequestActivate;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiRequestActivateMapper extends BidirectionalConverter<ApiRequestActivate, RequestActivate> {

    /**
     * Converts the getPublicKeys value; the info mapper keeps a separate public key mapper of its
     * own.
     */
    private ApiPublicKeyMapper publicKeyMapper;

    private ApiInfoMapper infoMapper;

    @Inject
    public ApiRequestActivateMapper(ApiPublicKeyMapper publicKeyMapper, ApiInfoMapper infoMapper) {
        // Both dependencies are checked, each with its own message index, before either field is
        // set.
        NullChecks.checkParameterNotNull(publicKeyMapper, StringTable.get(2948));
        NullChecks.checkParameterNotNull(infoMapper, StringTable.get(2949));
        this.publicKeyMapper = publicKeyMapper;
        this.infoMapper = infoMapper;
    }

    @Override
    public RequestActivate transform(ApiRequestActivate specificData) {
        NullChecks.checkParameterNotNull(specificData, StringTable.get(2950));
        final RequestActivate entity = new RequestActivate();
        entity.setActivationNounce(specificData.getActivationNounce());
        // Public keys are handled before info; both go through the injected mappers rather than
        // being copied.
        entity.setPublicKeys(this.publicKeyMapper.map(specificData.getPublicKeys()));
        entity.setInfo(this.infoMapper.map(specificData.getInfo()));
        return entity;
    }

    @Override
    public ApiRequestActivate untransform(RequestActivate specificData) {
        NullChecks.checkParameterNotNull(specificData, StringTable.get(2951));
        final ApiRequestActivate dto = new ApiRequestActivate();
        dto.setActivationNounce(specificData.getActivationNounce());
        // The same order in reverse: unmap turns each nested value back into its network form.
        dto.setPublicKeys(this.publicKeyMapper.unmap(specificData.getPublicKeys()));
        dto.setInfo(this.infoMapper.unmap(specificData.getInfo()));
        return dto;
    }
}
