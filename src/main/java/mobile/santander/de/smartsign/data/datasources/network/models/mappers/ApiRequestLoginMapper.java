/*
 * Copies login request fields between ApiRequestLogin and RequestLogin: key id, logon challenge
 * and sign. No nested objects are involved, so the mapper needs no dependencies, and both
 * directions are plain field copies into a new object.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.domain.entities.RequestLogin;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiRequestLoginMapper extends BidirectionalConverter<ApiRequestLogin, RequestLogin> {

  @Inject
  public ApiRequestLoginMapper() {
  }

  @Override
  public RequestLogin transform(final ApiRequestLogin apiSpecificData) {
    // Guarded before the three getters are read; the message index comes from StringTable.
    NullChecks.checkParameterNotNull(apiSpecificData, StringTable.get(4268));
    final RequestLogin data = new RequestLogin();
    data.setKeyId(apiSpecificData.getKeyId());
    data.setLogonChallenge(apiSpecificData.getLogonChallenge());
    data.setSign(apiSpecificData.getSign());
    return data;
  }

  @Override
  public ApiRequestLogin untransform(final RequestLogin secificData) {
    // Domain-side guard with the next message index.
    NullChecks.checkParameterNotNull(secificData, StringTable.get(4269));
    final ApiRequestLogin apiData = new ApiRequestLogin();
    // Setter order mirrors transform, so a field added later has to be copied in both places.
    apiData.setKeyId(secificData.getKeyId());
    apiData.setLogonChallenge(secificData.getLogonChallenge());
    apiData.setSign(secificData.getSign());
    return apiData;
  }
}
