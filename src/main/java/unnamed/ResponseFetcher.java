package unnamed;

import java.io.IOException;

public interface ResponseFetcher {

    /**
     * Runs one request synchronously. I/O failures surface as IOException.
     */
    HttpResponse execute(FetchRequest request) throws IOException;

    interface FetchRequest {
    }
}
