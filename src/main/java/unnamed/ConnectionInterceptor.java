/*
 * Singleton interceptor step that opens the exchange for a call. It checks the call's flags under
 * the call's lock and asks the call's ConnectionFinder for a connection and a codec. It then
 * stores the new CallExchange on the call, marks it acquired, and passes the request to a copy of
 * the chain that carries the exchange.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class ConnectionInterceptor implements ResponseFetcher {
    public static final ConnectionInterceptor INSTANCE = new ConnectionInterceptor();

    private ConnectionInterceptor() {
    }

    @Override
    public HttpResponse execute(ResponseFetcher.FetchRequest chain) throws IOException {
        RealChain realChain = (RealChain) chain;
        Call2 call = realChain.call;
        Objects.requireNonNull(call);
        // Precondition: the response body flag is set, the request body flag is clear and the call
        // is not yet acquired; any other combination throws IllegalStateException before a
        // connection is sought.
        synchronized (call) {
            if (!call.responseBodyOpen) {
                String message = Strings.resolve(7499);
                throw new IllegalStateException(message.toString());
            }
            if (!(!call.requestBodyOpen)) {
                String message = Strings.resolve(7498);
                throw new IllegalStateException(message.toString());
            }
            if (!(!call.reportedAcquired)) {
                String message = Strings.resolve(7497);
                throw new IllegalStateException(message.toString());
            }
            UnitResult unit = UnitResult.INSTANCE;
        }
        ConnectionFinder connectionFinder = call.connectionFinder;
        NullChecks.checkNotNull(connectionFinder);
        HttpClient client = call.client;
        NullChecks.checkParameterNotNull(client, Strings.resolve(7494));
        RequestCodec codec;
        try {
            // The last argument is true for every request method other than the one compared
            // against here.
            codec = connectionFinder.findConnection(realChain.connectTimeoutMillis, realChain.readTimeoutMillis, realChain.writeTimeoutMillis, 0,
                    client.retryOnConnectionFailure, !NullChecks.areEqual(realChain.request.method, Strings.resolve(7495))).newCodec(client, realChain);
        } catch (WrappedIoException e) {
            connectionFinder.trackFailure(e.reportedCause);
            throw e;
        } catch (IOException e) {
            connectionFinder.trackFailure(e);
            throw new WrappedIoException(e);
        }
        CallExchange exchange = new CallExchange(call, call.eventListener, connectionFinder, codec);
        call.interceptorScopedExchange = exchange;
        call.exchange = exchange;
        synchronized (call) {
            call.reportedAcquired = true;
            call.requestBodyOpen = true;
        }
        // Cancellation is checked only after the exchange is attached and the flags are set, so a
        // cancelled call throws with them already in place.
        if (call.canceled) {
            throw new IOException(Strings.resolve(7496));
        }
        return RealChain.copyWithDefaults(realChain, 0, exchange, null, 0, 0, 0, 61).proceed(realChain.request);
    }
}
