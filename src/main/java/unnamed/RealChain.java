/*
 * Runs a call's interceptors in list order: proceed hands the request to the interceptor at index
 * together with a new chain one position further, so each interceptor continues by calling proceed
 * on the chain it receives. The call, the interceptor list and the three timeouts are shared
 * unchanged by every chain; only index and request differ.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * The chain a call's request runs through: each interceptor gets a chain positioned after itself,
 * and the last one talks to the server.
 */
public final class RealChain implements ResponseFetcher.FetchRequest {
    public final Call2 call;
    public final List<ResponseFetcher> interceptors;
    public final int index;
    public final Request request;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;

    public RealChain(Call2 call, List<ResponseFetcher> interceptors, int index, Request request,
                     int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis) {
        this.call = call;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public HttpResponse proceed(Request request) throws IOException {
        // With three interceptors, chains at 0, 1 and 2 each run one; a chain at 3 throws, so the
        // last interceptor must answer without proceeding.
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptor left to answer " + request);
        }
        RealChain next = new RealChain(call, interceptors, index + 1, request, connectTimeoutMillis,
                readTimeoutMillis, writeTimeoutMillis);
        ResponseFetcher interceptor = interceptors.get(index);
        HttpResponse response = interceptor.execute(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return response;
    }
}
