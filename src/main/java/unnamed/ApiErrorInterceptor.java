/*
 * Turns failed HTTP responses into ApiFailure exceptions. execute lets each request proceed down
 * the chain and returns successful responses untouched. For any other response it reads the body
 * as an OAuth-style error when the request path matches errorPolicy, and as an ApiError otherwise.
 * It then throws ApiFailure with the parsed HTTP code, message and error object. If the body
 * cannot be turned into a numeric code and a message, one of three fixed codes is thrown with a
 * single fixed message instead.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiOAuthError;

public final class ApiErrorInterceptor implements ResponseFetcher {
    /**
     * These codes take the place of an HTTP status in ApiFailure and are chosen by which exception
     * stopped error parsing in execute.
     */
    private static final int MALFORMED_JSON_ERROR_CODE = 1002;
    private static final int MALFORMED_JSON_SYNTAX_CODE = 1003;
    private static final int MALFORMED_REQUEST_ERROR_CODE = 1001;
    public final Gson gson;
    public final Regex errorPolicy;

    static {
        new Companion(null);
    }

    @Inject
    public ApiErrorInterceptor(Gson gson) {
        NullChecks.checkParameterNotNull(gson, z.f.a(3437));
        this.gson = gson;
        this.errorPolicy = new Regex(z.f.a(3438));
    }

    /**
     * Parses a generic error body. On a JsonParseException, which in Gson also covers
     * JsonSyntaxException, it returns a fallback ApiError whose HTTP code is i as text and whose
     * two messages are built from fixed text and i, so a 503 with an unreadable body still yields
     * code "503".
     */
    public final ApiError parseApiError(int i, String str) {
        ApiError apiError;
        try {
            Object parsed = this.gson.fromJson(str, ApiError.class);
            // Gson returns null for an empty body, and that null is rejected here instead of being
            // cast.
            NullChecks.checkStateNotNull(parsed, z.f.a(3440));
            apiError = (ApiError) parsed;
        } catch (JsonParseException e) {
            Logger3 logger = LogUtils.logger;
            apiError = new ApiError(String.valueOf(i), Strings.appendIndex(z.f.a(3441), i), Strings.appendIndex(z.f.a(3442), i), null, null, null, 56, null);
        }
        return apiError;
    }

    /**
     * Unlike parseApiError, this lets syntax errors escape, so they reach execute's
     * JsonSyntaxException branch and become code 1003.
     */
    public final ApiOAuthError parseOAuthError(String str) {
        Object parsed = this.gson.fromJson(str, ApiOAuthError.class);
        NullChecks.checkStateNotNull(parsed, z.f.a(3443));
        return (ApiOAuthError) parsed;
    }

    @Override
    public HttpResponse execute(ResponseFetcher.FetchRequest chain) throws ApiFailure {
        try {
            String message = z.f.a(3439);
            try {
                Request request = ((RealChain) chain).request;
                HttpResponse proceed = ((RealChain) chain).proceed(request);
                if (proceed.isSuccessful()) {
                    return proceed;
                }
                ApiError apiError = null;
                // paths matching the policy answer with OAuth-style error bodies
                if (this.errorPolicy.matches(((RealChain) chain).request.url.path)) {
                    ResponseBody body = proceed.body;
                    NullChecks.checkNotNull(body);
                    apiError = parseOAuthError(body.string()).toApiError(proceed.code);
                } else {
                    int i = proceed.code;
                    ResponseBody body2 = proceed.body;
                    NullChecks.checkNotNull(body2);
                    apiError = parseApiError(i, body2.string());
                }
                String httpCode = apiError.getHttpCode();
                NullChecks.checkNotNull(httpCode);
                // A non-numeric httpCode throws NumberFormatException, which is mapped to 1002
                // below; an httpCode of "404" becomes ApiFailure code 404.
                int parseInt = Integer.parseInt(httpCode);
                String httpMessage = apiError.getHttpMessage();
                NullChecks.checkNotNull(httpMessage);
                throw new ApiFailure(parseInt, httpMessage, apiError);
            } catch (NumberFormatException e) {
                throw new ApiFailure(MALFORMED_JSON_ERROR_CODE, message, null);
            } catch (IllegalStateException e) {
                throw new ApiFailure(MALFORMED_REQUEST_ERROR_CODE, message, null);
            } catch (JsonSyntaxException e) {
                throw new ApiFailure(MALFORMED_JSON_SYNTAX_CODE, message, null);
            }
        } catch (Throwable th) {
            // Every throwable, including the ApiFailure thrown above, is rethrown unchanged;
            // sneakyThrow lets checked ones pass without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
