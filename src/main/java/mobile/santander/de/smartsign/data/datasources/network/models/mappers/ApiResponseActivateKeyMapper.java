/*
 * Converts an activated key between the network model ApiResponseActivateKey and the domain
 * ResponseActivateKey. The id is copied directly, while the level goes from its string code to a
 * KeyLevel through the KeyLevel companion's of, and back through getCode. The two directions treat
 * a missing level differently: transform catches failures, untransform catches nothing.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseActivateKey;
import mobile.santander.de.smartsign.domain.entities.ResponseActivateKey;

import unnamed.BidirectionalConverter;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseActivateKeyMapper extends BidirectionalConverter<ApiResponseActivateKey, ResponseActivateKey> {

    @Inject
    public ApiResponseActivateKeyMapper() {
        super();
    }

    @Override
    public ResponseActivateKey transform(final ApiResponseActivateKey responseActivateKey) {
        NullChecks.checkParameterNotNull(responseActivateKey, StringTable.a(6514));

        final ResponseActivateKey responseActivateKeyDO  = new ResponseActivateKey();

        responseActivateKeyDO.setId(responseActivateKey.getId());
        // Clearing the level before the try means that if anything inside the block throws, the
        // returned object still carries an explicitly null level.
        responseActivateKeyDO.setLevel(null);

        try {
            final ResponseActivateKey.KeyLevel.Companion companion = ResponseActivateKey.KeyLevel.Companion;
            final String level = responseActivateKey.getLevel();
            // A null code is sent to NullChecks before of is reached; any exception from either
            // call lands in the catch below.
            NullChecks.checkNotNull(level);
            responseActivateKeyDO.setLevel(companion.of(level));
        } catch (final Exception e) {
            // An unknown or missing level leaves the level unset
            responseActivateKey.getLevel();
            e.getMessage();
            final Logger3 logger = LogUtils.logger;
        }

        return responseActivateKeyDO;
    }

    @Override
    public ApiResponseActivateKey untransform(final ResponseActivateKey responseActivateKey) {
        NullChecks.checkParameterNotNull(responseActivateKey, StringTable.a(6515));

        final ApiResponseActivateKey responseActivateKeyDO  = new ApiResponseActivateKey();

        responseActivateKeyDO.setId(responseActivateKey.getId());
        final ResponseActivateKey.KeyLevel level = responseActivateKey.getLevel();
        // There is no try/catch here. A domain object whose level is null, such as one left by
        // transform's fallback path, meets this check, and any exception from it or from getCode
        // reaches the caller.
        NullChecks.checkNotNull(level);
        responseActivateKeyDO.setLevel(level.getCode());

        return responseActivateKeyDO;
    }
}
