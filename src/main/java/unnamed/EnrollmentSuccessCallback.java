package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the signature request stays unauthorized after a new token was fetched: ends the
 * loading state of step one.
 */
public final class EnrollmentSuccessCallback extends Lambda implements Thunk {
    public final EnrollmentState state;

    public EnrollmentSuccessCallback(EnrollmentState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(this.state.view, false, 1, null);
        return UnitResult.INSTANCE;
    }
}
