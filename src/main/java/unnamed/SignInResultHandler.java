package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the key removal is refused and no fresh token can be had: loading ends.
 */
public final class SignInResultHandler extends Lambda implements Thunk {
    public final EnrollmentPresenter presenter;

    public SignInResultHandler(EnrollmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        return UnitResult.INSTANCE;
    }
}
