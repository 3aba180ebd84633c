package unnamed;

/**
 * Posted after a failed activation in the PIN step, once the error dialog is up: ends the loading
 * state so the PIN can be sent again.
 */
public final class PrivateKeyCallback3 implements Runnable {
    public final PinEnrollmentPresenter presenter;

    public PrivateKeyCallback3(PinEnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.view, false, 1, null);
    }
}
