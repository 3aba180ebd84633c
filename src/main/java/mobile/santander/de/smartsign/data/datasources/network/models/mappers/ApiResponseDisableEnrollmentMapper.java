/*
 * Copies a disable-enrollment response between ApiResponseDisableEnrollment and
 * ResponseDisableEnrollment. The HTTP code, HTTP message and further information are moved one to
 * one in both directions, under the same names on each side and with no nested mappers.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseDisableEnrollment;
import mobile.santander.de.smartsign.domain.entities.ResponseDisableEnrollment;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import strings.StringTable;

public final class ApiResponseDisableEnrollmentMapper extends BidirectionalConverter<ApiResponseDisableEnrollment, ResponseDisableEnrollment> {

    @Inject
    public ApiResponseDisableEnrollmentMapper() {
    }

    @Override
    public ResponseDisableEnrollment transform(final ApiResponseDisableEnrollment server) {
        NullChecks.checkParameterNotNull(server, StringTable.a(1043));
        final ResponseDisableEnrollment domain = new ResponseDisableEnrollment();
        // All three values are copied as they are; nothing here checks the code's range or whether
        // the message is empty.
        domain.setHttpCode(server.getHttpCode());
        domain.setHttpMessage(server.getHttpMessage());
        domain.setMoreInformation(server.getMoreInformation());

        return domain;
    }

    @Override
    public ApiResponseDisableEnrollment untransform(final ResponseDisableEnrollment domain) {
        NullChecks.checkParameterNotNull(domain, StringTable.a(1044));
        final ApiResponseDisableEnrollment server = new ApiResponseDisableEnrollment();
        // Mirror of transform, setting the same three fields in the same order on the network
        // model.
        server.setHttpCode(domain.getHttpCode());
        server.setHttpMessage(domain.getHttpMessage());
        server.setMoreInformation(domain.getMoreInformation());
        return server;
    }
}
