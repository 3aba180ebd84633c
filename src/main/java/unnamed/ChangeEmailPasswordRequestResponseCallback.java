package unnamed;

/**
 * Result of the key check that follows a password change while fingerprint is on: success ends
 * the change with the fingerprint text, an error shows its detail.
 */
public final class ChangeEmailPasswordRequestResponseCallback implements AsyncUseCase.Callback {
	public final ChangePasswordPresenter presenter;

	public ChangeEmailPasswordRequestResponseCallback(ChangePasswordPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object result) {
		this.presenter.resetPasswordView();
		ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
		this.presenter.showFingerprintSuccess();
	}

	@Override
	public void onError(ApiException2 error) {
		ChangePasswordPresenter presenter = this.presenter;
		ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
		DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHelper, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
	}
}
