/*
 * Runnable that delivers one stored ApiException2 to the callback held by a ResultDispatcher. The
 * callback is read when run executes, not at construction, so it must be set by then; otherwise a
 * custom error is thrown.
 */
package unnamed;

public final class ErrorNotifier implements Runnable {

    public final ResultDispatcher dispatcher;
    public final ApiException2 error;

    public ErrorNotifier(ResultDispatcher dispatcher, ApiException2 error) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.dispatcher.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.resources.get(3093));
            throw null;
        }

        callback.onError(this.error);
    }
}
