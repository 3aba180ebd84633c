/*
 * Copies a key id between the network model ApiResponseKeys and the domain ResponseKeys, in both
 * directions; it is the only value carried across.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseKeys;
import mobile.santander.de.smartsign.domain.entities.ResponseKeys;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseKeysMapper extends BidirectionalConverter<ApiResponseKeys, ResponseKeys> {

    @Inject
    public ApiResponseKeysMapper() {}

    @Override
    public ResponseKeys transform(final ApiResponseKeys responseKeys) {

        NullChecks.checkParameterNotNull(responseKeys, StringTable.a(6237));

        final ResponseKeys responseKeysDO  = new ResponseKeys();
        // The key id is passed as it is; only the response object is checked, not the id.
        responseKeysDO.setKeyId(responseKeys.getKeyId());

        return responseKeysDO;
    }

    @Override
    public ApiResponseKeys untransform(final ResponseKeys responseKeys) {
        NullChecks.checkParameterNotNull(responseKeys, StringTable.a(6238));

        final ApiResponseKeys responseKeysDO  = new ApiResponseKeys();

        // Same single-field copy as transform, toward the network model.
        responseKeysDO.setKeyId(responseKeys.getKeyId());

        return responseKeysDO;
    }
}
