/*
 * Copies a sign-transaction request field by field between the network model
 * ApiRequestSignTransaction and the domain entity RequestSignTransaction. Key id, transaction data
 * and sign are moved in the same order both ways, with no nested mappers, so a round trip through
 * transform and untransform carries those three values back unchanged.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.domain.entities.RequestSignTransaction;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiRequestSignTransactionMapper extends BidirectionalConverter<ApiRequestSignTransaction, RequestSignTransaction> {

    @Inject
    public ApiRequestSignTransactionMapper() {
        super();
    }

    @Override
    public RequestSignTransaction transform(final ApiRequestSignTransaction requestSignOrder) {
        // The argument is handed to NullChecks before the first getter is called, so that check
        // runs ahead of any field access.
        NullChecks.checkParameterNotNull(requestSignOrder, StringTable.a(1605));

        final RequestSignTransaction requestSignOrderDO = new RequestSignTransaction();

        // Values are copied by reference; neither object is validated beyond the argument check.
        requestSignOrderDO.setKeyId(requestSignOrder.getKeyId());
        requestSignOrderDO.setTransactionData(requestSignOrder.getTransactionData());
        requestSignOrderDO.setSign(requestSignOrder.getSign());

        return requestSignOrderDO;

    }

    @Override
    public ApiRequestSignTransaction untransform(final RequestSignTransaction requestSignOrder) {
        NullChecks.checkParameterNotNull(requestSignOrder, StringTable.a(1606));

        final ApiRequestSignTransaction requestSignOrderDO = new ApiRequestSignTransaction();

        requestSignOrderDO.setKeyId(requestSignOrder.getKeyId());
        requestSignOrderDO.setTransactionData(requestSignOrder.getTransactionData());
        requestSignOrderDO.setSign(requestSignOrder.getSign());

        return requestSignOrderDO;
    }
}
