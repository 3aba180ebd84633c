/*
 * Each instance runs once: execute or enqueue sets executed, creates the underlying Call lazily
 * through rawCall from requestFactory and args, and passes its response through parseResponse.
 * request shares the same cached Call. cancel reaches that Call if it exists and otherwise leaves
 * a flag the run checks. copy gives a fresh, unexecuted call with the same inputs.
 */
package unnamed;

import java.io.IOException;

/**
 * The HttpCall behind every service method: builds the request from the arguments, runs it on the
 * client, and converts a successful body with the response converter.
 */
public final class ServiceCall<T> implements HttpCall<T> {
    public final RequestFactory requestFactory;
    public final Object[] args;
    public final Call.Factory callFactory;
    public final Converter<ResponseBody, T> responseConverter;
    private Call rawCall;
    private boolean executed;
    private volatile boolean canceled;

    public ServiceCall(RequestFactory requestFactory, Object[] args, Call.Factory callFactory,
                       Converter<ResponseBody, T> responseConverter) {
        this.requestFactory = requestFactory;
        this.args = args;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    private synchronized Call rawCall() throws IOException {
        // Created at most once under the lock, so request() and a later execute or enqueue use the
        // same Call.
        if (rawCall == null) {
            rawCall = callFactory.newCall(requestFactory.create(args));
        }
        return rawCall;
    }

    @Override
    public synchronized Request request() {
        try {
            return rawCall().request();
        } catch (IOException e) {
            // RequestFactory.create can throw IOException but request() declares none, so it is
            // wrapped.
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @Override
    public Outcome<T> execute() throws IOException {
        Call call;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            call = rawCall();
        }
        // A cancel that came before the Call existed only set the flag, so it is applied here.
        if (canceled) {
            call.cancel();
        }
        return parseResponse(call.execute());
    }

    @Override
    public void enqueue(final ApiCallback2<T> callback) {
        Call call;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            try {
                // Failure to build the request goes to the callback instead of being thrown, and
                // the call still counts as executed.
                call = rawCall();
            } catch (Throwable t) {
                callback.onFailure(this, t);
                return;
            }
        }
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Call call, HttpResponse rawResponse) {
                Outcome<T> response;
                try {
                    response = parseResponse(rawResponse);
                } catch (Throwable e) {
                    callback.onFailure(ServiceCall.this, e);
                    return;
                }
                callback.onResponse(ServiceCall.this, response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(ServiceCall.this, e);
            }
        });
    }

    /**
     * Codes outside 2xx keep the raw body for the caller; 204 and 205 carry no value.
     */
    public Outcome<T> parseResponse(HttpResponse rawResponse) throws IOException {
        ResponseBody body = rawResponse.body;
        int code = rawResponse.code;
        // The converter only sees 2xx bodies other than 204 and 205: a 200 is converted, a 404 or
        // 204 is not.
        if (code < 200 || code >= 300) {
            return new Outcome<>(rawResponse, null, body);
        }
        if (code == 204 || code == 205) {
            body.close();
            return Outcome.success(null, rawResponse);
        }
        return Outcome.success(responseConverter.convert(body), rawResponse);
    }

    @Override
    public void cancel() {
        // The flag is set before reading rawCall, so an execute that creates its Call afterwards
        // still sees it and cancels.
        canceled = true;
        Call call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public HttpCall<T> copy() {
        // The args array and converter are passed by reference to the new call.
        return new ServiceCall<>(requestFactory, args, callFactory, responseConverter);
    }
}
