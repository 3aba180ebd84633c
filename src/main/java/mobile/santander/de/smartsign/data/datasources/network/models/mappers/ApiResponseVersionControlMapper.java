/*
 * Converts the whole version-control response between network and domain form by wrapping the
 * converted versions in a new container of the other type. The work on the versions is delegated
 * to the injected version mapper: transform passes them to its map, and untransform passes them to
 * its unmap. This class itself adds only the null checks and the wrapping.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseVersionControl;
import mobile.santander.de.smartsign.domain.entities.VersionControl;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseVersionControlMapper extends
    BidirectionalConverter<ApiResponseVersionControl, VersionControl> {

  private final ApiResponseVersionControlVersionMapper apiResponseVersionControlVersionMapper;

  @Inject public ApiResponseVersionControlMapper(
      ApiResponseVersionControlVersionMapper apiResponseVersionControlVersionMapper) {
    // The injected mapper is checked once here, so the two conversion methods use the field
    // without checking it again.
    NullChecks.checkParameterNotNull(apiResponseVersionControlVersionMapper, StringTable.get(204));

    this.apiResponseVersionControlVersionMapper = apiResponseVersionControlVersionMapper;
  }

  @Override public VersionControl transform(ApiResponseVersionControl apiRequestVersionControl) {
    NullChecks.checkParameterNotNull(apiRequestVersionControl, StringTable.get(205));

    return new VersionControl(apiResponseVersionControlVersionMapper.map(apiRequestVersionControl.getVersions()));
  }

  @Override public ApiResponseVersionControl untransform(VersionControl versionControl) {
    NullChecks.checkParameterNotNull(versionControl, StringTable.get(206));

    return new ApiResponseVersionControl(apiResponseVersionControlVersionMapper.unmap(versionControl.getVersions()));
  }
}
