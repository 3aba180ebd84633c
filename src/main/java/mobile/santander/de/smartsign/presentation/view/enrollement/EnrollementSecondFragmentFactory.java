package mobile.santander.de.smartsign.presentation.view.enrollement;

import unnamed.PinEnrollmentFragment;
import unnamed.mg;
import unnamed.yo;

/**
 * Supplies a new PinEnrollmentFragment on every invoke, held by EnrollementActivity for step two.
 */
public final class EnrollementSecondFragmentFactory extends yo implements mg {

    public static final EnrollementSecondFragmentFactory INSTANCE = new EnrollementSecondFragmentFactory();

    @Override
    public Object invoke() {
        return new PinEnrollmentFragment();
    }

    public EnrollementSecondFragmentFactory() {
        super(0);
    }
}
