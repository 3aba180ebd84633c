/*
 * Converts between the network ApiCredentials model and the domain Credentials entity in both
 * directions, copying only the enrollment code. Each call builds a fresh target object and fills
 * it through its setter, so nothing is written back into the argument.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiCredentials;
import mobile.santander.de.smartsign.domain.entities.Credentials;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiCredentialsMapper extends BidirectionalConverter<ApiCredentials, Credentials> {

    @Inject
    public ApiCredentialsMapper() {
    }

    @Override
    public Credentials transform(final ApiCredentials apiSpecificData) {
        // The argument goes through NullChecks before any getter is read; the message is looked up
        // in StringTable by index.
        NullChecks.checkParameterNotNull(apiSpecificData, StringTable.get(6453));

        final Credentials data = new Credentials();
        data.setEnrollmentCode(apiSpecificData.getEnrollmentCode());
        return data;
    }

    @Override
    public ApiCredentials untransform(final Credentials specificData) {
        // This is the same guard as in transform, but with its own StringTable message index, so
        // the two directions can report different messages.
        NullChecks.checkParameterNotNull(specificData, StringTable.get(6454));

        final ApiCredentials apiSpecificData = new ApiCredentials();
        apiSpecificData.setEnrollmentCode(specificData.getEnrollmentCode());
        return apiSpecificData;
    }
}
