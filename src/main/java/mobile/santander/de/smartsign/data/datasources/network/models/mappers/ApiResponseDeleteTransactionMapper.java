/*
 * Converts a delete-transaction response between ApiResponseDeleteTransaction and
 * ResponseDeleteTransaction. Its only content is the links object, which the injected
 * ApiLinksMapper converts. This class just places the result under the field name each side uses.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseDeleteTransaction;
import mobile.santander.de.smartsign.domain.entities.ResponseDeleteTransaction;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseDeleteTransactionMapper extends BidirectionalConverter<ApiResponseDeleteTransaction, ResponseDeleteTransaction> {

    /**
     * Final and set in the constructor, so every conversion on an instance uses the same links
     * mapper.
     */
    private final ApiLinksMapper apiLinksMapper;

    @Inject
    public ApiResponseDeleteTransactionMapper(ApiLinksMapper apiLinksMapper) {
        super();

        NullChecks.checkParameterNotNull(apiLinksMapper, StringTable.a(1907));

        this.apiLinksMapper = apiLinksMapper;
    }

    @Override
    public ResponseDeleteTransaction transform( final ApiResponseDeleteTransaction apiResponseDeleteTransaction) {
        NullChecks.checkParameterNotNull(apiResponseDeleteTransaction, StringTable.a(1908));

        final ResponseDeleteTransaction responseDeleteTransactionDO = new ResponseDeleteTransaction();

        // The network side calls the field links and the domain side calls it linksCallback; map
        // goes toward the domain.
        responseDeleteTransactionDO.setLinksCallback(apiLinksMapper.map(apiResponseDeleteTransaction.getLinks()));

        return responseDeleteTransactionDO;
    }

    @Override
    public ApiResponseDeleteTransaction untransform( final ResponseDeleteTransaction responseDeleteTransaction) {
        NullChecks.checkParameterNotNull(responseDeleteTransaction, StringTable.a(1909));

        final ApiResponseDeleteTransaction apiResponseDeleteTransactionDO = new ApiResponseDeleteTransaction();

        // Reverse of transform: unmap turns the domain linksCallback back into the network links
        // field.
        apiResponseDeleteTransactionDO.setLinks(apiLinksMapper.unmap(responseDeleteTransaction.getLinksCallback()));

        return apiResponseDeleteTransactionDO;
    }
}
