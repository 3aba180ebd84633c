/*
 * Completion callback for a change-password use case that finishes the same way on success and on
 * error. In both cases it passes null to the preference store's storeOrRemove, resets the password
 * view, turns the loading indicator off and shows the fingerprint success state. The Boolean
 * success value does not change which of these steps run.
 */
package unnamed;

public final class PresenterCallback implements AsyncUseCase.Callback {
    public final ChangePasswordPresenter parent;

    public PresenterCallback(ChangePasswordPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        ((Boolean) o).booleanValue();
        Logger3 logger = LogUtils.logger;
        parent.prefs.storeOrRemove(null);
        parent.resetPasswordView();
        ActivityHost.LoadableDefaults.setLoading(parent.getView(), false, 1, null);
        parent.showFingerprintSuccess();
    }

    @Override
    public void onError(ApiException2 error) {
        // The error must be non-null, but its contents are not looked at, so any failure leads to
        // the same screen state as success.
        NullChecks.checkParameterNotNull(error, StringResources.Lookup.get(4155));
        Logger3 logger = LogUtils.logger;
        parent.prefs.storeOrRemove(null);
        parent.resetPasswordView();
        ActivityHost.LoadableDefaults.setLoading(parent.getView(), false, 1, null);
        parent.showFingerprintSuccess();
    }
}
