/*
 * Moves the device token between the network request ApiRequestUpdateToken and the domain
 * RequestUpdateToken, in either direction, and copies no other value.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiRequestUpdateTokenMapper extends BidirectionalConverter<ApiRequestUpdateToken, RequestUpdateToken> {

    @Inject
    public ApiRequestUpdateTokenMapper() {
    }

    @Override
    public RequestUpdateToken transform(final ApiRequestUpdateToken entity) {
        NullChecks.checkParameterNotNull(entity, StringTable.a(7610));

        final RequestUpdateToken output = new RequestUpdateToken();

        // Only the entity is checked above; the token value is copied as it is, without a check of
        // its own.
        output.setDeviceToken(entity.getDeviceToken());

        return output;
    }

    @Override
    public ApiRequestUpdateToken untransform(final RequestUpdateToken domain) {
        NullChecks.checkParameterNotNull(domain, StringTable.a(7611));

        final ApiRequestUpdateToken output = new ApiRequestUpdateToken();

        // Same single-field copy as transform, in the reverse direction.
        output.setDeviceToken(domain.getDeviceToken());

        return output;
    }
}
