/*
 * Converts a whole page of transactions between the network and domain models. Each list element
 * goes to ApiResponseTransactionMapper and the pagination block goes to
 * ApiResponseTransactionsPaginationMapper. Both delegates are injected into final fields, so one
 * instance uses the same delegates for every call.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import java.util.ArrayList;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.Transactions;

import unnamed.BidirectionalConverter;

public final class ApiResponseTransactionsMapper extends BidirectionalConverter<ApiResponseTransactions, Transactions> {
    private final ApiResponseTransactionMapper transactionMapper;
    private final ApiResponseTransactionsPaginationMapper paginationMapper;

    @Inject
    public ApiResponseTransactionsMapper(ApiResponseTransactionMapper transactionMapper,
            ApiResponseTransactionsPaginationMapper paginationMapper) {
        super();
        this.transactionMapper = transactionMapper;
        this.paginationMapper = paginationMapper;
    }

    @Override
    public Transactions transform(ApiResponseTransactions from) {
        // Null results from the delegates are replaced with an empty list and a fresh Pagination,
        // so the constructor never receives null for them; the last two constructor arguments are
        // passed as null and 0.
        ArrayList<Transaction> transactions = transactionMapper.map(from.getTransactions());
        Transactions.Pagination pagination = paginationMapper.map(from.getPagination());
        return new Transactions(
                transactions == null ? new ArrayList<>() : transactions,
                pagination == null ? new Transactions.Pagination() : pagination, null, 0);
    }

    @Override
    public ApiResponseTransactions untransform(Transactions from) {
        // Only pagination gets a default here; the unmapped transaction list is passed on exactly
        // as the delegate returns it.
        ApiResponseTransactions.Pagination pagination = paginationMapper.unmap(from.getPagination());
        return new ApiResponseTransactions(
                transactionMapper.unmap(from.getTransactions()),
                pagination == null ? new ApiResponseTransactions.Pagination() : pagination);
    }
}
