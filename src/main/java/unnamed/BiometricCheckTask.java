package unnamed;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Clears the cached history (the local store's write transaction) and reports whether that
 * passed. A failure yields false through the callback rather than an error.
 */
public final class BiometricCheckTask extends AsyncUseCase {
    public AsyncUseCase.Callback<? super Boolean> callback;
    public final SmartSignRepository useCase;

    @Inject
    public BiometricCheckTask(TaskExecutor executor, unnamed.Callback mainThread, SmartSignRepository useCase) {
        super(executor, mainThread);
        NullChecks.checkParameterNotNull(executor, StringResources.Lookup.get(4222));
        NullChecks.checkParameterNotNull(mainThread, StringResources.Lookup.get(4223));
        NullChecks.checkParameterNotNull(useCase, StringResources.Lookup.get(4224));
        this.useCase = useCase;
    }

    @Override
    public void execute() {
        try {
            SmartSignRepository useCase = this.useCase;
            Objects.requireNonNull(useCase);
            Object result;
            try {
                Result3.Companion companion = Result3.companion;
                useCase.localDataSource.load();
                result = Boolean.TRUE;
            } catch (Throwable e) {
                Result3.Companion companion = Result3.companion;
                result = ErrorHandler.createFailure(e);
            }
            // Result is TRUE only if load returned. When
            // Result3.exceptionOrNull(result) is non-null, the posted value is false instead.
            Boolean available = ((Boolean) (Result3.exceptionOrNull(result) != null ? Boolean.FALSE : result)).booleanValue();
            post(new BiometricCheckResult(this, available));
        } catch (ValidationException exception) {
            post(new BiometricCheckError(this, exception));
        }
    }
}
