/*
 * Converts a single presentation text between its network and domain form, passing seven values by
 * position to the target constructor in the same order in both directions. The getter names differ
 * between the two sides, for example getCloseBtn against getCloseButton and getLinkBtn against
 * getLinkButton. The language is the only field that changes type.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseVersionControl;
import mobile.santander.de.smartsign.domain.entities.VersionControl;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseVersionControlPresentationTextMapper extends
    BidirectionalConverter<ApiResponseVersionControl.Version.PresentationText, VersionControl.Version.PresentationText> {

  @Inject public ApiResponseVersionControlPresentationTextMapper() {
  }

  @Override public VersionControl.Version.PresentationText transform(
      ApiResponseVersionControl.Version.PresentationText presentationText) {
    NullChecks.checkParameterNotNull(presentationText, StringTable.get(432));

    // The language string goes through Language.Companion.of to become the domain value, and the
    // other arguments are copied as they are. Their order must match the constructor's parameter
    // order, since all of them are positional.
    return new VersionControl.Version.PresentationText(
        presentationText.getCloseBtn(),
        VersionControl.Version.PresentationText.Language.Companion.of(presentationText.getLang()),
        presentationText.getLinkBtn(),
        presentationText.getLongDescription(),
        presentationText.getLongDescriptionBtn(),
        presentationText.getMessage(),
        presentationText.getTitle()
    );
  }

  @Override public ApiResponseVersionControl.Version.PresentationText untransform(
      VersionControl.Version.PresentationText presentationText) {
    NullChecks.checkParameterNotNull(presentationText, StringTable.get(433));

    return new ApiResponseVersionControl.Version.PresentationText(
        presentationText.getCloseButton(),
        String.valueOf(presentationText.getLang()),
        presentationText.getLinkButton(),
        presentationText.getLongDescription(),
        presentationText.getLongDescriptionButton(),
        presentationText.getMessage(),
        presentationText.getTitle()
    );
  }
}
