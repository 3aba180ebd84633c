/*
 * Moves a single value between ApiResponseGetEnrollementNounce and ResponseGetEnrollementNounce in
 * both directions. The field has a different name on each side: nounce on the network model and
 * enrollementNounce on the domain entity. A rename of either getter or setter must therefore be
 * reflected in both methods here.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseGetEnrollementNounce;
import mobile.santander.de.smartsign.domain.entities.ResponseGetEnrollementNounce;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseGetEnrollementNounceMapper extends BidirectionalConverter<ApiResponseGetEnrollementNounce, ResponseGetEnrollementNounce> {

    @Inject
    public ApiResponseGetEnrollementNounceMapper() {
        super();
    }

    @Override
    public ResponseGetEnrollementNounce transform(final ApiResponseGetEnrollementNounce apiResponseGetEnrollementNounce) {
        NullChecks.checkParameterNotNull(apiResponseGetEnrollementNounce, StringTable.a(3726));

        final ResponseGetEnrollementNounce responseGetEnrollementNounceDO = new ResponseGetEnrollementNounce();

        // Copied by reference without a check of its own; only the response object is passed to
        // NullChecks above.
        responseGetEnrollementNounceDO.setEnrollementNounce(apiResponseGetEnrollementNounce.getNounce());

        return responseGetEnrollementNounceDO;
    }

    @Override
    public ApiResponseGetEnrollementNounce untransform(final ResponseGetEnrollementNounce responseGetEnrollementNounce) {
        NullChecks.checkParameterNotNull(responseGetEnrollementNounce, StringTable.a(3727));

        final ApiResponseGetEnrollementNounce apiResponseGetEnrollementNounceDO = new ApiResponseGetEnrollementNounce();

        // Reverse pairing of transform, from enrollementNounce back to nounce.
        apiResponseGetEnrollementNounceDO.setNounce(responseGetEnrollementNounce.getEnrollementNounce());

        return apiResponseGetEnrollementNounceDO;
    }
}
