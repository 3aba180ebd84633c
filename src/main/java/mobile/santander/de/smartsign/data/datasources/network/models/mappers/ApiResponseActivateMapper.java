/*
 * Converts the activation response between ApiResponseActivate and ResponseActivate by composing
 * two injected mappers, one for the session information and one for the keys. No field is copied
 * directly. Each part goes through map toward the domain and through unmap back, so how sessions
 * and keys look after conversion is decided entirely by those mappers.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivate;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseActivateMapper extends BidirectionalConverter<ApiResponseActivate, ResponseActivate> {

    /**
     * Assigned once in the constructor after the null checks, and read in both directions.
     */
    private ApiSessionInformationMapper sessionInfoMapper;

    private ApiResponseActivateKeyMapper keyMapper;

    @Inject
    public ApiResponseActivateMapper(final ApiSessionInformationMapper sessionInfoMapper,
                                     final ApiResponseActivateKeyMapper keyMapper) {
        super();

        NullChecks.checkParameterNotNull(sessionInfoMapper, StringTable.a(843));
        NullChecks.checkParameterNotNull(keyMapper, StringTable.a(844));

        this.sessionInfoMapper = sessionInfoMapper;
        this.keyMapper = keyMapper;
    }

    @Override
    public ResponseActivate transform(final ApiResponseActivate responseActivate) {
        NullChecks.checkParameterNotNull(responseActivate, StringTable.a(845));

        final ResponseActivate responseActivateDO = new ResponseActivate();

        // The network field is named session while the domain one is sessionInformation;
        // untransform reverses this pairing.
        responseActivateDO.setSessionInformation(sessionInfoMapper.map(responseActivate.getSession()));
        // Whatever getKeys returns is passed unchanged to the key mapper's map; this class does
        // not inspect the keys.
        responseActivateDO.setKeys(keyMapper.map(responseActivate.getKeys()));

        return responseActivateDO;
    }

    @Override
    public ApiResponseActivate untransform(final ResponseActivate responseActivate) {
        NullChecks.checkParameterNotNull(responseActivate, StringTable.a(846));

        final ApiResponseActivate responseActivateDO = new ApiResponseActivate();

        responseActivateDO.setSession(sessionInfoMapper.unmap(responseActivate.getSessionInformation()));
        responseActivateDO.setKeys(keyMapper.unmap(responseActivate.getKeys()));

        return responseActivateDO;

    }
}
