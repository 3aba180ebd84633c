/*
 * Callback for an asynchronous use case that expects a Boolean success result and requires a
 * non-null error object on failure.
 */
package unnamed;

public final class ResultCallback3 implements AsyncUseCase.Callback {
    @Override
    public void onSuccess(Object result) {
        ((Boolean) result).booleanValue();
        Logger3 logger = LogUtils.logger;
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings2.StringResources.get(2032));
        Logger3 logger = LogUtils.logger;
    }
}
