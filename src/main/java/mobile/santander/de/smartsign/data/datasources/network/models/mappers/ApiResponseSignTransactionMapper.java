/*
 * Converts the response to signing a transaction between its network model and its domain entity,
 * in both directions. Both of its parts are nested objects, and each is handed to its own injected
 * mapper: session data to ApiSessionInformationMapper and links to ApiLinksMapper. The field names
 * differ between the two layers, so session pairs with sessionInformation and links with
 * linksCallback. The two mapper references are final and are set once at construction.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.Res;

public final class ApiResponseSignTransactionMapper extends BidirectionalConverter<mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction, mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction> {
    /**
     * Used with map in transform and unmap in untransform for the session part.
     */
    private final mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiSessionInformationMapper apiSessionInformationMapper;
    private final ApiLinksMapper apiLinksMapper;

    @Inject
    public ApiResponseSignTransactionMapper(mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiSessionInformationMapper apiSessionInformationMapper,
                                            ApiLinksMapper apiLinksMapper) {
        // Both dependencies are checked before either field is assigned, so a construction that
        // fails the checks leaves no half-built mapper.
        NullChecks.checkParameterNotNull(apiSessionInformationMapper, Res.get(109));
        NullChecks.checkParameterNotNull(apiLinksMapper, Res.get(110));
        this.apiSessionInformationMapper = apiSessionInformationMapper;
        this.apiLinksMapper = apiLinksMapper;
    }

    /**
     * Converts a @{ApiResponseSignTransaction} to a ResponseSignTransaction
     *
     * @param apiResponseSignTransaction - ApiResponseSignTransaction
     * @return - ResponseSignTransaction
     */
    @Override
    public mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction transform(mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction apiResponseSignTransaction) {
        NullChecks.checkParameterNotNull(apiResponseSignTransaction, Res.get(111));
        mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction responseSignTransaction = new mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction();
        // The network field session becomes the domain field sessionInformation. Because of this
        // rename, the nested object passes through its mapper instead of a same-name copy.
        responseSignTransaction.setSessionInformation(apiSessionInformationMapper.map(apiResponseSignTransaction.getSession()));
        // The network field links becomes the domain field linksCallback. The two set calls are
        // independent, so their order does not matter.
        responseSignTransaction.setLinksCallback(apiLinksMapper.map(apiResponseSignTransaction.getLinks()));
        return responseSignTransaction;
    }

    /**
     * Converts a @{ResponseSignTransaction} to a ApiResponseSignTransaction
     *
     * @param responseSignTransaction - ResponseSignTransaction
     * @return - ApiResponseSignTransaction
     */
    @Override
    public mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction untransform(mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction responseSignTransaction) {
        NullChecks.checkParameterNotNull(responseSignTransaction, Res.get(112));
        mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction apiResponseSignTransaction = new mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction();
        // Reverses both renames, and each nested object goes through unmap. Adding a field means
        // changing both directions so the round trip holds.
        apiResponseSignTransaction.setSession(apiSessionInformationMapper.unmap(responseSignTransaction.getSessionInformation()));
        apiResponseSignTransaction.setLinks(apiLinksMapper.unmap(responseSignTransaction.getLinksCallback()));
        return apiResponseSignTransaction;
    }
}
