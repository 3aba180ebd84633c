/*
 * Holds an immutable HTTP response: request, protocol, status code and message, headers, optional
 * body and handshake, linked network, cache and prior responses, send and receive times in
 * milliseconds, and exchange. Builder collects the same fields, either starting empty with code -1
 * or copied from an existing response. build checks that code is non-negative and that request,
 * protocol and message are set before calling the constructor. close passes through to the body,
 * and isSuccessful classifies the code.
 */
package unnamed;

import java.io.Closeable;
import java.util.Objects;

public final class HttpResponse implements Closeable {

    public final Request request;

    public final Protocol protocol;

    public final String message;
    public final int code;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    /**
     * Linked responses; Builder.cacheResponse accepts only one with no body and no links of its
     * own.
     */
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    /**
     * Both timestamps are copied through unchanged from the builder or constructor.
     */
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange exchange;

    /**
     * Mutable collector for the response fields; each setter returns this so calls can be chained.
     */
    public static class Builder {

        public Request request;

        public Protocol protocol;

        public int code;
        public String message;
        public Handshake handshake;
        public Headers.Builder headers;
        public ResponseBody body;
        public HttpResponse networkResponse;
        public HttpResponse cacheResponse;
        public HttpResponse priorResponse;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;
        public Exchange exchange;

        public Builder(HttpResponse httpResponse) {
            // The -1 marker is overwritten by the copied code a few lines below; only the no-arg
            // constructor leaves it in place.
            this.code = -1;
            this.request = httpResponse.request;
            this.protocol = httpResponse.protocol;
            this.code = httpResponse.code;
            this.message = httpResponse.message;
            this.handshake = httpResponse.handshake;
            // Headers are kept as a builder so they can be changed before build, which turns them
            // back into Headers.
            this.headers = httpResponse.headers.newBuilder();
            this.body = httpResponse.body;
            this.networkResponse = httpResponse.networkResponse;
            this.cacheResponse = httpResponse.cacheResponse;
            this.priorResponse = httpResponse.priorResponse;
            this.sentRequestAtMillis = httpResponse.sentRequestAtMillis;
            this.receivedResponseAtMillis = httpResponse.receivedResponseAtMillis;
            this.exchange = httpResponse.exchange;
        }

        // A response attached to another one may not carry a body or further linked responses.
        public final void checkSupportedResponse(String str, HttpResponse httpResponse) {
            // A null argument passes, so a linked response can be cleared; otherwise body,
            // networkResponse, cacheResponse and priorResponse are checked in that order and the
            // first non-null one decides the error message.
            if (httpResponse != null) {
                boolean noPriorResponse = true;
                if (!(httpResponse.body == null)) {
                    throw new IllegalArgumentException(StringConcat.concat(str, Strings2.resources.get(7952)).toString());
                }
                if (!(httpResponse.networkResponse == null)) {
                    throw new IllegalArgumentException(StringConcat.concat(str, Strings2.resources.get(7951)).toString());
                }
                if (!(httpResponse.cacheResponse == null)) {
                    throw new IllegalArgumentException(StringConcat.concat(str, Strings2.resources.get(7950)).toString());
                }
                if (httpResponse.priorResponse != null) {
                    noPriorResponse = false;
                }
                if (!noPriorResponse) {
                    throw new IllegalArgumentException(StringConcat.concat(str, Strings2.resources.get(7949)).toString());
                }
            }
        }

        public HttpResponse build() {
            int i = this.code;
            // Code -1, the unset marker, fails here with the code in the message; e.g. 0 passes
            // and -1 throws IllegalStateException.
            if (!(i >= 0)) {
                String text = StringBuilders.of(Strings2.resources.get(7947)).append(this.code).toString();
                throw new IllegalStateException(text.toString());
            }
            Request request = this.request;
            if (request == null) {
                throw new IllegalStateException(Strings2.resources.get(7946).toString());
            }
            Protocol protocol = this.protocol;
            if (protocol == null) {
                throw new IllegalStateException(Strings2.resources.get(7945).toString());
            }
            String str = this.message;
            if (str == null) {
                throw new IllegalStateException(Strings2.resources.get(7944).toString());
            }
            // Fields not checked above, such as handshake, body and exchange, may still be null
            // here.
            return new HttpResponse(request, protocol, str, i, this.handshake, this.headers.build(), this.body, this.networkResponse, this.cacheResponse, this.priorResponse, this.sentRequestAtMillis, this.receivedResponseAtMillis, this.exchange);
        }

        public Builder cacheResponse(HttpResponse httpResponse) {
            // Validation runs before assignment, so a rejected argument leaves the previous
            // cacheResponse in place.
            checkSupportedResponse(Strings2.resources.get(7948), httpResponse);
            this.cacheResponse = httpResponse;
            return this;
        }

        public Builder headers(Headers headers) {
            // Replaces every header set so far with a builder made from the given headers.
            this.headers = headers.newBuilder();
            return this;
        }

        public Builder message(String str) {
            // message, protocol and request setters reject null at once, so build's null checks
            // catch fields that were never set.
            NullChecks.checkParameterNotNull(str, Strings2.resources.get(7953));
            this.message = str;
            return this;
        }

        public Builder protocol(Protocol protocol) {
            NullChecks.checkParameterNotNull(protocol, Strings2.resources.get(7954));
            this.protocol = protocol;
            return this;
        }

        public Builder request(Request request) {
            NullChecks.checkParameterNotNull(request, Strings2.resources.get(7955));
            this.request = request;
            return this;
        }

        public Builder() {
            this.code = -1;
            this.headers = new Headers.Builder();
        }
    }

    /**
     * Only request, protocol, message and headers are null-checked; code is stored as given,
     * without the range check Builder.build applies.
     */
    public HttpResponse(Request request, Protocol protocol, String str, int i, Handshake handshake, Headers headers, ResponseBody responseBody, HttpResponse httpResponse, HttpResponse httpResponse2, HttpResponse httpResponse3, long j, long j2, Exchange exchange) {
        NullChecks.checkParameterNotNull(request, Strings2.resources.get(462));
        NullChecks.checkParameterNotNull(protocol, Strings2.resources.get(463));
        NullChecks.checkParameterNotNull(str, Strings2.resources.get(464));
        NullChecks.checkParameterNotNull(headers, Strings2.resources.get(465));
        this.request = request;
        this.protocol = protocol;
        this.message = str;
        this.code = i;
        this.handshake = handshake;
        this.headers = headers;
        this.body = responseBody;
        this.networkResponse = httpResponse;
        this.cacheResponse = httpResponse2;
        this.priorResponse = httpResponse3;
        this.sentRequestAtMillis = j;
        this.receivedResponseAtMillis = j2;
        this.exchange = exchange;
    }

    public static String header$default(HttpResponse httpResponse, String name, String defaultValue, int mask) {
        Objects.requireNonNull(httpResponse);
        String value = httpResponse.headers.get(name);
        return value != null ? value : null;
    }

    @Override
    public void close() {
        // A response without a body throws IllegalStateException on close rather than doing
        // nothing.
        ResponseBody responseBody = this.body;
        if (responseBody == null) {
            throw new IllegalStateException(Strings2.resources.get(466).toString());
        }
        responseBody.close();
    }

    public String toString() {
        return StringBuilders.of(Strings2.resources.get(467)).append(this.protocol).append(Strings2.resources.get(468)).append(this.code).append(Strings2.resources.get(469)).append(this.message).append(Strings2.resources.get(470)).append(this.request.url).append('}').toString();
    }

    /**
     * Codes 200 to 299 inclusive count as success: 204 does, 199 and 300 do not.
     */
    public final boolean isSuccessful() {
        int i = this.code;
        return 200 <= i && 299 >= i;
    }
}
