package mobile.santander.de.smartsign.presentation.view.enrollement;

import unnamed.BiometricEnrollmentStepFragment;
import unnamed.mg;
import unnamed.yo;

/**
 * Supplies a new BiometricEnrollmentStepFragment on every invoke, held by EnrollementActivity for
 * step three.
 */
public final class EnrollementThirdFragmentFactory extends yo implements mg {

    public static final EnrollementThirdFragmentFactory INSTANCE = new EnrollementThirdFragmentFactory();

    @Override
    public Object invoke() {
        return new BiometricEnrollmentStepFragment();
    }

    public EnrollementThirdFragmentFactory() {
        super(0);
    }
}
