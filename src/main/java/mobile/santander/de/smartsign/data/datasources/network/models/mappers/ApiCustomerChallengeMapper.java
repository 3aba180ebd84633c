/*
 * Maps customer challenge data between the network model and the domain entity, copying the
 * challenge and the method id field by field. transform and untransform mirror each other, so a
 * field added to both types must be copied in both methods to survive a round trip.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiCustomerChallenge;
import mobile.santander.de.smartsign.domain.entities.CustomerChallenge;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiCustomerChallengeMapper extends BidirectionalConverter<ApiCustomerChallenge, CustomerChallenge> {

    @Inject
    public ApiCustomerChallengeMapper() {

    }

    @Override
    public CustomerChallenge transform(ApiCustomerChallenge specificData) {
        // Checked before any getter call; the message comes from StringTable.
        NullChecks.checkParameterNotNull(specificData, StringTable.get(3993));
        final CustomerChallenge entity = new CustomerChallenge();
        entity.setChallenge(specificData.getChallenge());
        entity.setMethodId(specificData.getMethodId());
        return entity;
    }

    @Override
    public ApiCustomerChallenge untransform(CustomerChallenge spsecificData) {
        // Guards the domain-side argument, using the StringTable index that follows transform's.
        NullChecks.checkParameterNotNull(spsecificData, StringTable.get(3994));
        final ApiCustomerChallenge dto = new ApiCustomerChallenge();
        dto.setChallenge(spsecificData.getChallenge());
        dto.setMethodId(spsecificData.getMethodId());
        return dto;
    }
}
