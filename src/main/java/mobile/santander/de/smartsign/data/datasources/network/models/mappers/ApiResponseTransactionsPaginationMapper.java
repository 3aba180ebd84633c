/*
 * Converts the pagination block of a transaction page between the network and domain models. The
 * count is copied directly. Each of the four links (first, last, next and prev) goes through the
 * injected link mapper, using map when reading a response and unmap when writing one.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
import mobile.santander.de.smartsign.domain.entities.Transactions;

import unnamed.BidirectionalConverter;

public final class ApiResponseTransactionsPaginationMapper
        extends BidirectionalConverter<ApiResponseTransactions.Pagination, Transactions.Pagination> {
    private final ApiResponseTransactionsPaginationLinkMapper mapper;

    @Inject
    public ApiResponseTransactionsPaginationMapper(ApiResponseTransactionsPaginationLinkMapper mapper) {
        super();
        this.mapper = mapper;
    }

    @Override
    public Transactions.Pagination transform(ApiResponseTransactions.Pagination from) {
        Transactions.Pagination pagination = new Transactions.Pagination();
        pagination.setCount(from.getCount());
        // Links go through the converter's map and unmap rather than transform, so how a missing
        // link is handled is left to BidirectionalConverter.
        pagination.setFirst(mapper.map(from.getFirst()));
        pagination.setLast(mapper.map(from.getLast()));
        pagination.setNext(mapper.map(from.getNext()));
        pagination.setPrev(mapper.map(from.getPrev()));
        return pagination;
    }

    @Override
    public ApiResponseTransactions.Pagination untransform(Transactions.Pagination from) {
        ApiResponseTransactions.Pagination pagination = new ApiResponseTransactions.Pagination();
        pagination.setCount(from.getCount());
        pagination.setFirst(mapper.unmap(from.getFirst()));
        pagination.setLast(mapper.unmap(from.getLast()));
        pagination.setNext(mapper.unmap(from.getNext()));
        pagination.setPrev(mapper.unmap(from.getPrev()));
        return pagination;
    }
}
