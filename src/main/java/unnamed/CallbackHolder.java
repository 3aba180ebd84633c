package unnamed;

/**
 * Calls a registered callback back through the use case executors: the callback's onSuccess runs
 * on the TaskExecutor, after the background hop of the runner.
 */
public final class CallbackHolder extends AsyncUseCase {
    public AsyncUseCase.Callback callback;
    public Object value;
    public final SmartSignRepository repository;

    public CallbackHolder(AppContext executor, unnamed.Callback runner, SmartSignRepository repository) {
        super(executor, runner);
        this.repository = repository;
    }

    public final void register(AsyncUseCase.Callback callback) {
        this.callback = callback;
        this.taskCallback.accept(this);
    }

    @Override
    public void execute() {
        post(new CallbackRunner(this));
    }
}
