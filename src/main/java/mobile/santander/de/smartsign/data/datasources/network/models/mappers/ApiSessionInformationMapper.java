/*
 * Converts session details, an id and an expires-in value, between the network ApiSession and the
 * domain SessionInformation. In each direction it builds a new target object with setters after
 * the argument has been passed to NullChecks.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiSession;
import mobile.santander.de.smartsign.domain.entities.SessionInformation;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiSessionInformationMapper
    extends BidirectionalConverter<ApiSession, SessionInformation> {

  @Inject public ApiSessionInformationMapper() {
  }

  @Override
  public SessionInformation transform(
      ApiSession apiSessionInformation) {
    NullChecks.checkParameterNotNull(apiSessionInformation, StringTable.get(1368));

    SessionInformation sessionInformation = new SessionInformation();
    String id = apiSessionInformation.getId();
    // A null id is replaced by a fixed string from StringTable, so the domain id set here is not
    // null. untransform copies the id unchanged, so an id that was missing does not come back as
    // null.
    sessionInformation.setId(id == null ? StringTable.get(1369) : id);
    sessionInformation.setExpiresIn(apiSessionInformation.getExpiresIn());

    return sessionInformation;
  }

  @Override
  public ApiSession untransform(SessionInformation sessionInformation) {
    NullChecks.checkParameterNotNull(sessionInformation, StringTable.get(1370));

    ApiSession apiSessionInformation = new ApiSession();
    apiSessionInformation.setId(sessionInformation.getId());
    apiSessionInformation.setExpiresIn(sessionInformation.getExpiresIn());

    return apiSessionInformation;
  }
}
