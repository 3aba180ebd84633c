package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * An HTTP request: URL, method, headers, an optional body, and tags that travel with it through
 * the interceptors.
 */
public final class Request {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final RequestBody body;
    public final Map<Class<?>, Object> tags;

    public Request(HttpUrl url, String method, Headers headers, RequestBody body) {
        this(url, method, headers, body, Collections.emptyMap());
    }

    public Request(HttpUrl url, String method, Headers headers, RequestBody body, Map<Class<?>, Object> tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    public String header(String name) {
        return headers.get(name);
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + '}';
    }

    /**
     * A copy of a request whose headers can be changed.
     */
    public static final class Builder {
        public final Request request;
        public final Headers.Builder headers;

        public Builder(Request request) {
            this.request = request;
            this.headers = request.headers.newBuilder();
        }

        /**
         * Sets the header, replacing the values it had.
         */
        public Builder header(String name, String value) {
            headers.removeAll(name);
            headers.add(name, value);
            return this;
        }

        public Request build() {
            return new Request(request.url, request.method, headers.build(), request.body, request.tags);
        }
    }
}
