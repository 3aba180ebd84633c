/*
 * Exception holding a status code and message plus a parsed ApiError; only the message is
 * null-checked, so apiError may be null.
 */
package unnamed;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;

public final class ApiFailure extends ApiException2 {

    public final ApiError apiError;

    public ApiFailure(int statusCode, String message, ApiError apiError) {
        super(statusCode, message);
        NullChecks.checkParameterNotNull(message, Strings2.StringResources.get(1791));
        this.apiError = apiError;
    }
}
