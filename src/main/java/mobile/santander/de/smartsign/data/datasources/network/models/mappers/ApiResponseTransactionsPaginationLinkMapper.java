/*
 * Copies the rel and href values of a pagination link between the network model and the domain
 * model, in either direction. Each call creates a new link object and copies both values as they
 * are, without checks.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
import mobile.santander.de.smartsign.domain.entities.Transactions;

import unnamed.BidirectionalConverter;

public final class ApiResponseTransactionsPaginationLinkMapper
        extends BidirectionalConverter<ApiResponseTransactions.Pagination.Links, Transactions.Pagination.Links> {

    @Inject
    public ApiResponseTransactionsPaginationLinkMapper() {}

    /**
     * If called with null, this throws NullPointerException at the first getter.
     */
    @Override
    public Transactions.Pagination.Links transform(ApiResponseTransactions.Pagination.Links from) {
        Transactions.Pagination.Links links = new Transactions.Pagination.Links();
        links.setRel(from.getRel());
        links.setHref(from.getHref());
        return links;
    }

    @Override
    public ApiResponseTransactions.Pagination.Links untransform(Transactions.Pagination.Links from) {
        ApiResponseTransactions.Pagination.Links links = new ApiResponseTransactions.Pagination.Links();
        links.setRel(from.getRel());
        links.setHref(from.getHref());
        return links;
    }
}
