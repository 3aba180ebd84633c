/*
 * Runs one HTTP request at most once, either on the caller's thread through execute or through the
 * dispatcher via enqueue. The request passes through the client's interceptors, then its network
 * interceptors, then callServer. callServer opens an HttpURLConnection, sends the headers and a
 * fully buffered body, and reads the status, the headers and the entire body into memory. cancel
 * sets a flag and disconnects whatever connection callServer has open; the flag is checked before
 * connecting, after the chain returns, and when an IOException is caught.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

/**
 * A call made by the HttpClient: runs the request through the client's interceptors, then sends
 * it to the server on the runtime's HTTP connection and reads the whole response.
 */
public final class Call2 implements Call {
    public final HttpClient client;
    public final Request originalRequest;
    public final boolean forWebSocket;
    public final CallListener eventListener;
    /**
     * Flipped once by execute or enqueue; a second attempt throws IllegalStateException.
     */
    public final AtomicBoolean executed = new AtomicBoolean();
    public volatile boolean canceled;
    public boolean requestBodyOpen;
    public boolean responseBodyOpen;
    public boolean reportedAcquired;
    public Exchange exchange;
    /**
     * Set only while callServer talks to the server, so cancel from another thread can disconnect
     * it.
     */
    private volatile HttpURLConnection connection;

    public Call2(HttpClient client, Request originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
        // Made per call from the client's factory; it receives start, end and failure events.
        this.eventListener = client.eventListenerFactory.create(this);
    }

    @Override
    public Request request() {
        return originalRequest;
    }

    @Override
    public HttpResponse execute() throws IOException {
        if (!executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        eventListener.callStart(this);
        // Registered under the dispatcher's lock and removed through finish in the finally block,
        // whether the call succeeds or throws.
        synchronized (client.dispatcher) {
            client.dispatcher.runningSyncCalls.add(this);
        }
        try {
            return getResponseWithInterceptorChain();
        } catch (IOException e) {
            // Only IOExceptions are reported to the listener before being rethrown.
            reportFailure(e);
            throw e;
        } finally {
            client.dispatcher.finish(client.dispatcher.runningSyncCalls, this);
        }
    }

    @Override
    public void enqueue(ResponseCallback responseCallback) {
        if (!executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        eventListener.callStart(this);
        synchronized (client.dispatcher) {
            // Queued as ready; promoteAndExecute decides when it runs.
            client.dispatcher.readyAsyncCalls.add(new Call.AsyncCall(this, responseCallback));
        }
        client.dispatcher.promoteAndExecute();
    }

    @Override
    public void cancel() {
        canceled = true;
        // Read once into a local, since callServer may clear the field at any moment.
        HttpURLConnection active = connection;
        if (active != null) {
            active.disconnect();
        }
    }

    @Override
    public boolean isExecuted() {
        return executed.get();
    }

    public void reportFailure(IOException e) {
        eventListener.callFailed(this, e);
    }

    /**
     * The client's interceptors, then its network interceptors, then the step that talks to the
     * server.
     */
    public HttpResponse getResponseWithInterceptorChain() throws IOException {
        List<ResponseFetcher> interceptors = new ArrayList<>(client.interceptors);
        interceptors.addAll(client.networkInterceptors);
        // The server step goes last, so each interceptor before it sees the request first and the
        // response last.
        interceptors.add(chain -> callServer(chain.request()));
        RealChain chain = new RealChain(this, interceptors, 0, originalRequest, client.connectTimeout,
                client.readTimeout, client.writeTimeout);
        HttpResponse response = chain.proceed(originalRequest);
        // A cancel that arrived while the chain ran still fails the call, and callEnd is not
        // reported.
        if (canceled) {
            throw new IOException("Canceled");
        }
        eventListener.callEnd(this);
        return response;
    }

    /**
     * Sends the request and reads the status, headers and whole body of the answer.
     */
    public HttpResponse callServer(Request request) throws IOException {
        // A call canceled before this point never opens a connection.
        if (canceled) {
            throw new IOException("Canceled");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url.toString()).openConnection();
        // Published before any I/O so cancel can disconnect it during a slow connect or read.
        connection = conn;
        try {
            // The client's socket factory and hostname verifier apply only to HTTPS, and only when
            // a socket factory is set.
            if (conn instanceof HttpsURLConnection && client.sslSocketFactory != null) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(client.sslSocketFactory);
                ((HttpsURLConnection) conn).setHostnameVerifier(client.hostnameVerifier);
            }
            conn.setConnectTimeout(client.connectTimeout);
            conn.setReadTimeout(client.readTimeout);
            conn.setInstanceFollowRedirects(client.followRedirects);
            conn.setUseCaches(false);
            conn.setRequestMethod(request.method);
            for (int i = 0; i < request.headers.size(); i++) {
                conn.addRequestProperty(request.headers.nameAt(i), request.headers.valueAt(i));
            }
            long sentRequestAtMillis = System.currentTimeMillis();
            RequestBody body = request.body;
            if (body != null) {
                // The whole body is written to memory first so its exact length is known for
                // fixed-length streaming.
                Buffer content = new Buffer();
                body.writeTo(content);
                MediaType contentType = body.contentType();
                // An explicit Content-Type header on the request wins over the body's media type.
                if (contentType != null && request.header("Content-Type") == null) {
                    conn.setRequestProperty("Content-Type", contentType.toString());
                }
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(content.size);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(content.readByteArray());
                }
            }
            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            Headers.Builder headers = new Headers.Builder();
            for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key, which is not a
                // header and is skipped.
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.addLenient(field.getKey(), value);
                    }
                }
            }
            Buffer responseContent = new Buffer();
            // From status 400 up, the body is read from the error stream, which may be null; the
            // body then stays empty.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[8192];
                    for (int read; (read = stream.read(chunk)) != -1; ) {
                        responseContent.write(chunk, 0, read);
                    }
                }
            }
            MediaType mediaType = null;
            String contentTypeHeader = conn.getContentType();
            if (contentTypeHeader != null) {
                try {
                    mediaType = MediaType.Companion.parse(contentTypeHeader);
                } catch (IllegalArgumentException ignored) {
                    // an unparseable content type leaves the body without one
                }
            }
            // The body is the in-memory buffer, so the connection can be closed in finally before
            // the caller reads it.
            ResponseBody responseBody = new ResponseBody.Companion.BufferBody(responseContent, mediaType, responseContent.size);
            this.exchange = new Exchange(this);
            return new HttpResponse(request, Protocol.HTTP_1_1, message != null ? message : "", code, null,
                    headers.build(), responseBody, null, null, null, sentRequestAtMillis, System.currentTimeMillis(), this.exchange);
        } catch (IOException e) {
            if (canceled) {
                // Once canceled, any I/O failure surfaces as InterruptedIOException("Canceled"),
                // with the original as its cause.
                InterruptedIOException canceledException = new InterruptedIOException("Canceled");
                canceledException.initCause(e);
                throw canceledException;
            }
            throw e;
        } finally {
            // Cleared before disconnecting so a later cancel does not reach a connection that is
            // finished.
            connection = null;
            conn.disconnect();
        }
    }
}
