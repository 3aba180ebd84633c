package unnamed;

import javax.inject.Inject;

/**
 * Validates the repository's key store and reports the outcome on the executor.
 */
public final class ReadTransactionsTask extends AsyncUseCase {

    public AsyncUseCase.Callback<? super Boolean> listener;
    public SmartSignRepository source;

    @Override
    public void perform() {
        try {
            source.keyStore.validate();
            executor.execute(
                    new ResultNotifier(this)
            );
        } catch (ValidationException exception) {
            // A validation failure is reported as code 2006 and keeps the original detail.
            executor.execute(
                    new ErrorNotifier(this,
                            new ValidationException(2006, exception.detail)
                    )
            );
        }
    }

    /**
     * Setting the listener also starts the task, so each call posts one run.
     */
    public final void setListener(AsyncUseCase.Callback<? super Boolean> listener) {
        this.listener = listener;
        handler.post(this);
    }

    @Inject
    public ReadTransactionsTask(AppContext context, MainThreadPoster poster, SmartSignRepository repository) {
        super(context, poster);
        NullChecks.checkParameterNotNull((Object) context, Strings2.StringResources.getString(2910));
        NullChecks.checkParameterNotNull((Object) poster, Strings2.StringResources.getString(2911));
        NullChecks.checkParameterNotNull((Object) repository, Strings2.StringResources.getString(2912));
        source = repository;
    }
}
