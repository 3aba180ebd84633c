package unnamed;

import java.io.IOException;

/**
 * Writes HTTP requests and reads their responses.
 */
public interface RequestCodec {


    /**
     * Declared without IOException, unlike the other operations.
     */
    abstract void cancel();
    /**
     * Encodes and transmits {@code request} to the server.
     */
    void writeRequestHeaders(Request request) throws IOException;

    /**
     * Returns a sink where the request body can be streamed.
     */
    abstract Sink createRequestBody(Request request, long contentLength) throws IOException;

    /**
     * May throw IOException when buffered request data cannot be written.
     */
    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    /**
     * Reads and returns the response headers.
     */
    abstract HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    /** Returns the length of the response body. */
    abstract long reportedContentLength(HttpResponse response) throws IOException;

    /** Returns a stream that reads the response body. */
    abstract Source openResponseBody(HttpResponse response) throws IOException;

    /**
     * Returns the trailing headers and declares no checked exception.
     */
    abstract Headers trailers();

}
