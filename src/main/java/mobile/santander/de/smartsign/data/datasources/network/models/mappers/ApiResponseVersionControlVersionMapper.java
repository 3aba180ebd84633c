/*
 * Converts a single version entry between network and domain form, converting its timestamps, its
 * level code and its nested presentation texts along the way. Dates travel as seconds on the
 * network side and as java.util.Date on the domain side. Presentation texts go through the
 * injected mapper's map and unmap.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import java.util.Date;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseVersionControl;
import mobile.santander.de.smartsign.domain.entities.VersionControl;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseVersionControlVersionMapper
    extends BidirectionalConverter<ApiResponseVersionControl.Version, VersionControl.Version> {

  private final ApiResponseVersionControlPresentationTextMapper presentationTextMapper;

  @Inject public ApiResponseVersionControlVersionMapper(
      ApiResponseVersionControlPresentationTextMapper presentationTextMapper) {
    NullChecks.checkParameterNotNull(presentationTextMapper, StringTable.get(3712));

    this.presentationTextMapper = presentationTextMapper;
  }

  /**
   * A missing date or start date becomes 0 before scaling, so it turns into a Date at the epoch
   * rather than null; for example, 90 seconds becomes new Date(90000). The level code becomes the
   * domain level through Level.Companion.of.
   */
  @Override public VersionControl.Version transform(
      ApiResponseVersionControl.Version version) {
    NullChecks.checkParameterNotNull(version, StringTable.get(3713));

    // API timestamps are in seconds, Date expects milliseconds
    return new VersionControl.Version(
        new Date((null != version.getDate() ? version.getDate() : 0L) * 1000),
        VersionControl.Version.Level.Companion.of(version.getLevel()),
        version.getLink(),
        presentationTextMapper.map(version.getPresentationTexts()),
        version.getPrevious(),
        new Date((null != version.getStartDate() ? version.getStartDate() : 0L) * 1000),
        version.getVersion()
    );
  }

  @Override public ApiResponseVersionControl.Version untransform(
      VersionControl.Version presentationText) {
    NullChecks.checkParameterNotNull(presentationText, StringTable.get(3714));

    // Integer division by 1000 drops the sub-second part, so 90999 ms becomes 90 s. A null date or
    // level gives null here, whereas transform maps a missing date to the epoch, so that Date
    // comes back as 0 and not as null.
    return new ApiResponseVersionControl.Version(
        null != presentationText.getDate() ? Long.valueOf(presentationText.getDate().getTime() / 1000) : null,
        null != presentationText.getLevel() ? Integer.valueOf(presentationText.getLevel().getCode()) : null,
        presentationText.getLink(),
        presentationTextMapper.unmap(presentationText.getPresentationTexts()),
        presentationText.getPrevious(),
        null != presentationText.getStartDate() ? Long.valueOf(presentationText.getStartDate().getTime() / 1000) : null,
        presentationText.getVersion()
    );
  }
}
