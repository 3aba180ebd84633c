/*
 * Supplies, each time invoke is called, a new biometric step fragment, used once through the
 * activity's lazy third-step field.
 */
package mobile.santander.de.smartsign.presentation.view.enrollement;
import kotlin.jvm.internal.Lambda;
import unnamed.Thunk;

import unnamed.BiometricEnrollmentStepFragment;

public final class EnrollementThirdFragmentFactory extends Lambda implements Thunk {

    public static final EnrollementThirdFragmentFactory INSTANCE = new EnrollementThirdFragmentFactory();

    @Override
    public Object invoke() {
        return new BiometricEnrollmentStepFragment();
    }

    public EnrollementThirdFragmentFactory() {
        super(0);
    }
}
