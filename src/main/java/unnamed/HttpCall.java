/*
 * One HTTP request that can run synchronously, be enqueued with a callback, be cancelled or be
 * copied.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall<T> extends Cloneable {
    Request request();

    Outcome<T> execute() throws IOException;

    void enqueue(ApiCallback2<T> callback);

    void cancel();

    boolean isExecuted();

    HttpCall<T> copy();
}
