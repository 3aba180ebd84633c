package unnamed;

import java.io.IOException;

public interface ResponseFetcher {

    /**
     * Runs one request synchronously. I/O failures surface as IOException.
     */
    HttpResponse execute(FetchRequest request) throws IOException;

    /**
     * The position of an interceptor in a call's chain: the request so far, and the way on to the
     * next interceptor.
     */
    interface FetchRequest {
        Request request();

        HttpResponse proceed(Request request) throws IOException;
    }
}
