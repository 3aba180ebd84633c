package unnamed;

import java.io.IOException;

/**
 * A single request exchange, run either blocking through execute() or with a callback through
 * enqueue().
 */
public interface Call extends Cloneable {
    Request request();

    HttpResponse execute() throws IOException;

    void enqueue(ResponseCallback callback);

    void cancel();

    boolean isExecuted();

    interface Factory {
        Call newCall(Request request);
    }
}
