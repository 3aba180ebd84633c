package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Runs after the last step stored the enrollment: reads back the stored state in the background
 * and hands it to the callback.
 */
public final class CompletionTask extends AsyncUseCase {
    public AsyncUseCase.Callback<? super SessionStore.SessionState> callback;
    /**
     * Set by SignStepFourPresenter, which holds the store; the repository given here does not.
     */
    public SessionStore sessionStore;

    public CompletionTask(AppContext executor, unnamed.Callback dispatcher, SmartSignRepository repository) {
        super(executor, dispatcher);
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
