/*
 * Declares the request contract, with a blocking execute() and a callback-based enqueue(), plus a
 * factory and AsyncCall, the Runnable that a dispatcher runs for enqueued calls. AsyncCall gets
 * the response through the call's interceptor chain and delivers at most one of onResponse or
 * onFailure. Its finally block tells the dispatcher the call has finished.
 */
package unnamed;

import java.io.IOException;

public interface Call extends Cloneable {
    Request request();

    HttpResponse execute() throws IOException;

    void enqueue(ResponseCallback callback);

    void cancel();

    boolean isExecuted();

    interface Factory {
        Call newCall(Request request);
    }

    /**
     * A call waiting in, or run by, the dispatcher; callsPerHost is the count the dispatcher
     * checks against its per-host limit.
     */
    final class AsyncCall implements Runnable {
        public final Call2 call;
        public final ResponseCallback responseCallback;
        public volatile java.util.concurrent.atomic.AtomicInteger callsPerHost = new java.util.concurrent.atomic.AtomicInteger(0);

        public AsyncCall(Call2 call, ResponseCallback responseCallback) {
            this.call = call;
            this.responseCallback = responseCallback;
        }

        @Override
        public void run() {
            // Records whether onResponse was reached, so an exception thrown by the callback
            // itself is logged rather than reported as a failure of the call.
            boolean signalledCallback = false;
            try {
                HttpResponse response = call.getResponseWithInterceptorChain();
                signalledCallback = true;
                responseCallback.onResponse(call, response);
            } catch (IOException e) {
                if (!signalledCallback) {
                    call.reportFailure(e);
                    responseCallback.onFailure(call, e);
                } else {
                    Platform.platform.log("Callback failure", 4, e);
                }
            } catch (Throwable t) {
                // Any non-IO error cancels the call and gives the callback an IOException with the
                // original attached as suppressed. The original error is then rethrown.
                call.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    canceledException.addSuppressed(t);
                    responseCallback.onFailure(call, canceledException);
                }
                throw t;
            } finally {
                // Runs on every path, including rethrown errors, so the dispatcher always learns
                // the call is done.
                call.client.dispatcher.finished(this);
            }
        }
    }
}
