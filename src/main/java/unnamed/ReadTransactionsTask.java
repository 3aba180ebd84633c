/*
 * Use case that validates the repository's key store and reports the outcome through the executor.
 * Success runs a ResultNotifier for this task. A ValidationException is replaced by a new one
 * carrying 2006 and the original detail, which is passed to the listener's onError.
 */
package unnamed;

import javax.inject.Inject;

public final class ReadTransactionsTask extends AsyncUseCase {

    public AsyncUseCase.Callback<? super Boolean> listener;
    public SmartSignRepository source;

    @Override
    public void execute() {
        try {
            source.keyStore.isKeyValid();
            executor.execute(
                    new ResultNotifier(this)
            );
        } catch (ValidationException exception) {
            ValidationException error = new ValidationException(2006, exception.detail);
            executor.execute(() -> this.listener.onError(error));
        }
    }

    /**
     * Assigns the listener before handing the task to taskCallback, so the listener is in place
     * when the task is handed on.
     */
    public final void setListener(AsyncUseCase.Callback<? super Boolean> listener) {
        this.listener = listener;
        taskCallback.accept(this);
    }

    @Inject
    public ReadTransactionsTask(TaskExecutor context, unnamed.Callback poster, SmartSignRepository repository) {
        super(context, poster);
        NullChecks.checkParameterNotNull(context, Strings2.StringResources.getString(2910));
        NullChecks.checkParameterNotNull(poster, Strings2.StringResources.getString(2911));
        NullChecks.checkParameterNotNull(repository, Strings2.StringResources.getString(2912));
        source = repository;
    }
}
