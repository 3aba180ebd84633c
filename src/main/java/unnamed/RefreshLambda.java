/*
 * Zero-argument callback that turns off the loading state on the biometric enrollment owner's view
 * and returns UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class RefreshLambda extends Lambda implements Thunk {
    public final BiometricEnrollment owner;

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(owner.getView(), false, 1, null);
        return UnitResult.INSTANCE;
    }

    public RefreshLambda(BiometricEnrollment biometricEnrollment) {
        super(0);
        this.owner = biometricEnrollment;
    }
}
