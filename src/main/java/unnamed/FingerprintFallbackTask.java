package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs after the too-many-attempts path has disabled the enrollment: the app starts again.
 */
public final class FingerprintFallbackTask extends Lambda implements Thunk {
	public final ChangePasswordPresenter presenter;

	public FingerprintFallbackTask(ChangePasswordPresenter presenter) {
		super(0);
		this.presenter = presenter;
	}

	@Override
	public Object invoke() {
		this.presenter.getView().restartApp();
		return UnitResult.INSTANCE;
	}
}
