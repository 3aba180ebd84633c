package unnamed;

import java.io.IOException;

/**
 * Receives the outcome of a call run in the background: the response, or the failure that
 * stopped it.
 */
public interface ResponseCallback {
    void onResponse(Call call, HttpResponse response) throws IOException;

    void onFailure(Call call, IOException e);
}
