/*
 * Adapts three injected API interfaces to ApiService. Each method checks some of its arguments,
 * wraps one blocking request in an anonymous Thunk that returns the response body, and hands that
 * Thunk to execute. execute runs the Thunk at once on the calling thread and maps exceptions to
 * ApiFailure codes: 1028 for SSL peer or handshake failures, 1004 for socket timeouts, 1008 for
 * ErrorCodeException, and 0 for anything else, while an ApiFailure passes through. rethrow lets
 * checked exceptions from the inner call leave invoke so that execute can sort them. The three API
 * fields are the only state and are set once in the constructor.
 */
package unnamed;

import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestEmptyBody;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestOAuthToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseDeleteTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseDisableEnrollment;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseGetEnrollementNounce;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseOAuthToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseRequestLoginChallenge;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseUpdateToken;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseVersionControl;

/**
 * Every call goes through execute, so any Exception from a request reaches callers as an
 * ApiFailure. An Error passes through unchanged.
 */
public final class SmartSignApiClient implements ApiService
{
    /**
     * Serves every request method except requestOAuthToken and getVersionControl.
     */
    public final SmartSignApi smartSignApi;
    /**
     * Used only by requestOAuthToken.
     */
    public final AuthApi oauthApi;
    /**
     * Used only by getVersionControl.
     */
    public final VersionControlApi versionApi;

    /**
     * Each dependency is checked, with its own table message, before any field is assigned.
     */
    @Inject
    public SmartSignApiClient(SmartSignApi smartSignApi, AuthApi authApi, VersionControlApi versionControlApi) {
        NullChecks.checkParameterNotNull(smartSignApi, Res.StringTable.get(1115));
        NullChecks.checkParameterNotNull(authApi, Res.StringTable.get(1116));
        NullChecks.checkParameterNotNull(versionControlApi, Res.StringTable.get(1117));

        this.smartSignApi   = smartSignApi;
        this.oauthApi       = authApi;
        this.versionApi     = versionControlApi;
    }

    @Override
    public ApiResponseSendCustomerSignature sendCustomerSignature(final String sessionId, final ApiRequestSendCustomerSignature request) {
        // These checks run before execute, so whatever they throw reaches the caller directly and
        // not as an ApiFailure; the same holds for the argument checks in the other methods.
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1118));
        NullChecks.checkParameterNotNull(request, Res.StringTable.get(1119));

        // Thunk is used raw, so the result needs this cast. rethrow lets the checked
        // exceptions of execute() leave invoke, so the outer execute can sort them into codes.
        return (ApiResponseSendCustomerSignature) execute(new Thunk()
        {
            // The request goes out through confirmEnrollment, and only the body of the response is
            // returned; the rest of the response object is dropped.
            public final ApiResponseSendCustomerSignature invoke() {
                try {
                    return (ApiResponseSendCustomerSignature) smartSignApi.confirmEnrollment(sessionId, request).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseActivate activate(final String sessionId, final ApiRequestActivate request) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1120));
        NullChecks.checkParameterNotNull(request,   Res.StringTable.get(1121));

        return (ApiResponseActivate) execute(new Thunk()
        {
            // Same pattern as above, with activateEnrollment as the underlying call; both
            // arguments were checked first.
            public final ApiResponseActivate invoke() {
                try {
                    return (ApiResponseActivate) smartSignApi.activateEnrollment(sessionId, request).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    /**
     * Nothing is checked here, so null values go straight into the updateToken request.
     */
    @Override
    public ApiResponseUpdateToken updateToken(final String sessionId, final ApiRequestUpdateToken request, final String deviceId) {
        return (ApiResponseUpdateToken) execute(new Thunk()
        {
            public final ApiResponseUpdateToken invoke() {
                try {
                    return (ApiResponseUpdateToken) smartSignApi.updateToken(sessionId, request, deviceId).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseTransaction getTransaction(final String sessionId, final String transactionId, final String channel,
                                                final String trackingId, final String language) {
        // Only transactionId is checked; sessionId, channel, trackingId and language may be null
        // and reach the call as they are.
        NullChecks.checkParameterNotNull(transactionId, Res.StringTable.get(1122));

        return (ApiResponseTransaction) execute(new Thunk()
        {
            public final ApiResponseTransaction invoke() {
                try {
                    return (ApiResponseTransaction) smartSignApi.getTransaction(sessionId, transactionId, channel, trackingId, language).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseGetEnrollementNounce getEnrollmentNonce(final String sessionId, final String companyId) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1123));
        NullChecks.checkParameterNotNull(companyId, Res.StringTable.get(1124));

        return (ApiResponseGetEnrollementNounce) execute(new Thunk()
        {
            // Both sessionId and companyId were checked, so only the request itself can fail
            // inside this Thunk.
            public final ApiResponseGetEnrollementNounce invoke() {
                try {
                    return (ApiResponseGetEnrollementNounce) smartSignApi.getEnrollmentNonce(sessionId, companyId).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseLogin login(final String sessionId, final ApiRequestLogin request, final String language) {
        // login checks nothing; language travels as the third argument of createSession.
        return (ApiResponseLogin) execute(new Thunk()
        {
            public final ApiResponseLogin invoke() {
                try {
                    return (ApiResponseLogin) smartSignApi.createSession(sessionId, request, language).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseSendEnrollementCode sendEnrollmentCode(final String sessionId, final ApiRequestSendEnrollementCode request) {
        // Only sessionId is checked; a null request is handed to requestEnrollmentCode as it is.
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1125));

        return (ApiResponseSendEnrollementCode) execute(new Thunk()
        {
            public final ApiResponseSendEnrollementCode invoke() {
                try {
                    return (ApiResponseSendEnrollementCode) smartSignApi.requestEnrollmentCode(sessionId, request).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseKeys getKeys(final String sessionId, final String keyType, final String secret,
                                        final String transactionId, final ApiRequestKeys keysRequest) {
        // All five values, secret included, go to getKeys without any check.
        return (ApiResponseKeys) execute(new Thunk()
        {
            public final ApiResponseKeys invoke() {
                try {
                    return (ApiResponseKeys) smartSignApi.getKeys(sessionId, keyType, secret, transactionId, keysRequest).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseRequestLoginChallenge requestLoginChallenge(final String sessionId, final String userId) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1126));
        NullChecks.checkParameterNotNull(userId, Res.StringTable.get(1127));

        return (ApiResponseRequestLoginChallenge) execute(new Thunk()
        {
            public final ApiResponseRequestLoginChallenge invoke() {
                try {
                    // A new ApiRequestEmptyBody is sent as the request body; isActive,
                    // revokeToken, deleteTransaction and disableEnrollment do the same.
                    return (ApiResponseRequestLoginChallenge) smartSignApi.requestLoginChallenge(sessionId, userId, new ApiRequestEmptyBody()).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public Boolean isActive(final String sessionId, final String companyId, final String deviceId) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1128));
        NullChecks.checkParameterNotNull(companyId, Res.StringTable.get(1129));
        NullChecks.checkParameterNotNull(deviceId, Res.StringTable.get(1130));

        // A null body casts to null without error, so this method can return null as well as true
        // or false.
        return (Boolean) execute(new Thunk()
        {
            public final Boolean invoke() {
                try {
                    // The body of retryNotification is cast to Boolean. A body of another type
                    // throws ClassCastException, which execute turns into an ApiFailure with
                    // code 0.
                    return (Boolean) smartSignApi.retryNotification(sessionId, companyId, deviceId, new ApiRequestEmptyBody()).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public void revokeToken(String sessionId, final String companyId, final String deviceId) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1131));
        NullChecks.checkParameterNotNull(companyId, Res.StringTable.get(1132));
        NullChecks.checkParameterNotNull(deviceId, Res.StringTable.get(1133));

        execute(new Thunk()
        {
            // Typed Object because revokeToken returns nothing, so this result needs no cast.
            public final Object invoke() {
                try {
                    // The whole response from execute() is returned instead of its body, and
                    // revokeToken throws it away; only an exception tells the caller that the
                    // revoke failed.
                    return smartSignApi.deleteKey(sessionId, companyId, deviceId, new ApiRequestEmptyBody()).execute();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseDeleteTransaction deleteTransaction(final String sessionId, final String companyId, final String transactionId){
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1134));
        NullChecks.checkParameterNotNull(companyId, Res.StringTable.get(1135));
        NullChecks.checkParameterNotNull(transactionId, Res.StringTable.get(1136));

        return (ApiResponseDeleteTransaction) execute(new Thunk()
        {
            // All three identifiers were checked above; the empty body is built inside invoke, so
            // a new one is made for each call.
            public final ApiResponseDeleteTransaction invoke() {
                try {
                    return (ApiResponseDeleteTransaction) smartSignApi
                            .deleteTransaction(sessionId, companyId, transactionId, new ApiRequestEmptyBody()).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseOAuthToken requestOAuthToken(final String sessionId, final ApiRequestOAuthToken request) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1137));

        return (ApiResponseOAuthToken) execute(new Thunk()
        {
            public final ApiResponseOAuthToken invoke() {
                try {
                    // Only the grant type is read from request, and the second argument is a fixed
                    // table string. A null request throws NullPointerException here, inside
                    // invoke, so execute turns it into ApiFailure code 0 instead of a parameter
                    // error.
                    return (ApiResponseOAuthToken) oauthApi.requestToken(sessionId, Res.StringTable.get(6609), request.getGrantType()).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseTransactions getTransactions(final String sessionId, final String channel, final String userId, final String trackingId, final String fromDate, final Boolean generateSignature, final Integer page, final Integer pageSize) {
        NullChecks.checkParameterNotNull(channel, Res.StringTable.get(1138));

        return (ApiResponseTransactions) execute(new Thunk()
        {
            public final ApiResponseTransactions invoke() {
                try {
                    // Only channel is checked. The call order differs from the parameter order:
                    // generateSignature goes fourth, ahead of trackingId and fromDate, so keep
                    // this mapping when either signature changes.
                    return (ApiResponseTransactions) smartSignApi.getTransactions(sessionId, channel, userId,
                                    generateSignature, trackingId, fromDate, page, pageSize).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseDisableEnrollment disableEnrollment(final String sessionId, final String companyId) {
        NullChecks.checkParameterNotNull(sessionId, Res.StringTable.get(1139));
        NullChecks.checkParameterNotNull(companyId, Res.StringTable.get(1140));

        return (ApiResponseDisableEnrollment) execute(new Thunk()
        {
            // Same empty-body pattern as deleteTransaction, with companyId identifying what to
            // disable.
            public final ApiResponseDisableEnrollment invoke() {
                try {
                    return (ApiResponseDisableEnrollment) smartSignApi
                            .disableEnrollment(sessionId, companyId, new ApiRequestEmptyBody()).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseVersionControl getVersionControl() {
        // Takes no arguments and goes through the version API, so no session identifier is sent.
        return (ApiResponseVersionControl) execute(new Thunk()
        {
            public final ApiResponseVersionControl invoke() {
                try {
                    return (ApiResponseVersionControl) versionApi.fetchVersionControl().execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    @Override
    public ApiResponseSignTransaction signTransaction(final ApiRequestSignTransaction request, final String sessionId,
                                                            final String companyId, final String language) {
        return (ApiResponseSignTransaction) execute(new Thunk()
        {
            public final ApiResponseSignTransaction invoke() {
                try {
                    // No argument is checked; request, first in this method's parameters, is
                    // passed last, after sessionId, companyId and language.
                    return (ApiResponseSignTransaction) smartSignApi.signTransaction(sessionId, companyId,
                            language, request).execute().body;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        });
    }

    // Runs the request and maps transport failures to ApiFailure codes
    public final <T> T execute(Thunk<? extends T> block) throws ApiFailure {
        // block runs right away and its value is returned untouched. Only Exception is caught, and
        // the first matching branch below decides the code.
        try
        {
            return block.invoke();
        }
        catch (final Exception originalException)
        {
            // Every path below assigns a non-null ApiFailure before the final throw.
            ApiFailure exception;
            final Exception e = originalException;
            // This check must come first. An ApiFailure already built inside block is rethrown
            // as is and keeps its own code instead of falling through to code 0.
            if (e instanceof ApiFailure)
            {
                exception = (ApiFailure) e;
            }
            else if ((e instanceof SSLPeerUnverifiedException) || (e instanceof SSLHandshakeException))
            {
                Throwable th = (Throwable) e;
                String cause = th.getMessage();
                if (cause == null)
                {
                    cause = Res.StringTable.get(1144);
                }
                exception = new ApiFailure(1028, cause, null);
            }
            else
            {
                // Reached only for exceptions that are neither ApiFailure nor one of the two SSL
                // types.
                if (e instanceof SocketTimeoutException)
                {
                    Throwable th = (Throwable) e;
                    String cause = th.getMessage();
                    if (cause == null)
                    {
                        cause = Res.StringTable.get(1141);
                    }
                    // A SocketTimeoutException carrying the message "timeout" yields code 1004
                    // with "timeout" as its message.
                    exception = new ApiFailure(1004, cause, null);
                }
                else
                {
                    if (e instanceof ErrorCodeException)
                    {
                        Throwable th = (Throwable) e;
                        String cause = th.getMessage();
                        if(cause == null)
                        {
                            cause = Res.StringTable.get(1142);
                        }
                        // ErrorCodeException keeps only its message; whatever code it carries is
                        // replaced by 1008.
                        exception = new ApiFailure(1008, cause, null);
                    }
                    else
                    {
                        // Null marks that no known type matched, which sends control into the
                        // catch-all just below.
                        exception = null;
                    }
                    // Only the fallback path reaches this with null, because the
                    // ErrorCodeException branch always assigns a value.
                    if(exception == null)
                    {
                        Throwable th = (Throwable) e;
                        String message = th.getMessage();
                        if (message == null)
                        {
                            // Without a message, the text is the table string followed by what
                            // ServiceRegistry.createProvider returns for the exception's class.
                            message = Res.StringTable.get(1143) + ServiceRegistry.createProvider(e.getClass());
                        }
                        // Code 0 covers everything else, such as IOException, NullPointerException
                        // or a ClassCastException from a body of the wrong type.
                        exception = new ApiFailure(0, message, null);
                    }
                }
            }
            // Only the message of the original exception goes into the ApiFailure built above.
            // The exception itself is not passed on.
            throw exception;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause, and because of erasure the cast does nothing at run time; the original
        // Throwable, checked or not, is thrown unchanged. The RuntimeException return type exists
        // only so callers can write throw rethrow(x) and end the branch; the method never returns.
        throw (T) thrown;
    }
}
