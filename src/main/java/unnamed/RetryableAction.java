/*
 * An injectable use case that calls LocalDataSource.load when executed. It reports the outcome by
 * posting runners that are given this instance, along with the exception when load fails.
 */
package unnamed;

import javax.inject.Inject;

public final class RetryableAction extends AsyncUseCase {

    public AsyncUseCase.Callback<? super UnitResult> callback;
    public final LocalDataSource interactor;

    /**
     * Posts the success runner after load returns and the error runner on ApiException2. Any other
     * exception propagates out of execute.
     */
    @Override
    public void execute() {
        try {
            this.interactor.load();
            this.post(new CallbackRunner2(this));
        } catch (ApiException2 e) {
            this.post(new ErrorCallbackRunner(this, e));
        }

    }

    @Inject
    public RetryableAction(final AppContext executor, final unnamed.Callback handler,
                           final LocalDataSource interactor) {

        // Executor and handler reach the superclass constructor before the NullChecks below run on
        // them.
        super(executor, handler);
        NullChecks.checkParameterNotNull(executor, Strings2.resources.get(818));
        NullChecks.checkParameterNotNull(handler, Strings2.resources.get(819));
        NullChecks.checkParameterNotNull(interactor, Strings2.resources.get(820));
        this.interactor = interactor;

    }
}
