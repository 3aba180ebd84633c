package mobile.santander.de.smartsign.presentation.view.enrollement;

import unnamed.EnrollmentStepOneFragment;
import unnamed.mg;
import unnamed.yo;

/**
 * Supplies a new EnrollmentStepOneFragment on every invoke, held by EnrollementActivity for step
 * one.
 */
public final class EnrollementFirstFragmentFactory extends yo implements mg {

    public static final EnrollementFirstFragmentFactory INSTANCE = new EnrollementFirstFragmentFactory();

    @Override
    public Object invoke() {
        return new EnrollmentStepOneFragment();
    }

    public EnrollementFirstFragmentFactory() {
        super(0);
    }
}
