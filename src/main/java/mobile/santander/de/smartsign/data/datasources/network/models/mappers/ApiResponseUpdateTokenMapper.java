/*
 * Converts the update-token response between its network model and its domain entity by copying
 * the HTTP code, HTTP message and more-information fields one to one in each direction. Both
 * directions first pass the argument to NullChecks. Each then builds a fresh target object through
 * its no-argument constructor and setters, and only reads from the source through getters.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseUpdateToken;
import mobile.santander.de.smartsign.domain.entities.ResponseUpdateToken;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseUpdateTokenMapper extends BidirectionalConverter<ApiResponseUpdateToken, ResponseUpdateToken> {

  @Inject public ApiResponseUpdateTokenMapper() {
  }

  @Override public ResponseUpdateToken transform(ApiResponseUpdateToken apiResponseUpdateToken) {
    // The check comes before the first getter, so a null argument goes to NullChecks instead of
    // reaching getHttpCode.
    NullChecks.checkParameterNotNull(apiResponseUpdateToken, StringTable.get(6743));

    ResponseUpdateToken responseUpdateToken = new ResponseUpdateToken();
    responseUpdateToken.setHttpCode(apiResponseUpdateToken.getHttpCode());
    responseUpdateToken.setHttpMessage(apiResponseUpdateToken.getHttpMessage());
    responseUpdateToken.setMoreInformation(apiResponseUpdateToken.getMoreInformation());

    return responseUpdateToken;
  }

  @Override public ApiResponseUpdateToken untransform(ResponseUpdateToken responseUpdateToken) {
    NullChecks.checkParameterNotNull(responseUpdateToken, StringTable.get(6744));

    ApiResponseUpdateToken apiResponseUpdateToken = new ApiResponseUpdateToken();
    apiResponseUpdateToken.setHttpCode(responseUpdateToken.getHttpCode());
    apiResponseUpdateToken.setHttpMessage(responseUpdateToken.getHttpMessage());
    apiResponseUpdateToken.setMoreInformation(responseUpdateToken.getMoreInformation());

    return apiResponseUpdateToken;
  }
}
