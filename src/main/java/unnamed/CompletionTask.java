package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Runs after the last step stored the enrollment: reads back the stored state in the background
 * and hands it to the callback.
 */
public final class CompletionTask extends AsyncUseCase {
    public AsyncUseCase.Callback<? super SessionStore.SessionState> callback;
    public final SessionStore sessionStore;

    public CompletionTask(AppContext executor, unnamed.Callback dispatcher, SessionStore sessionStore) {
        super(executor, dispatcher);
        this.sessionStore = sessionStore;
    }

    @Override
    public void execute() {
        final SessionStore.SessionState state = this.sessionStore.getState();
        this.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(state);
            }
        });
    }
}
