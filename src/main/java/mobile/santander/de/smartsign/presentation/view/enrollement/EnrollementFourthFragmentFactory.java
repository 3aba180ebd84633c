package mobile.santander.de.smartsign.presentation.view.enrollement;

import unnamed.SignStepFourFragment;
import unnamed.mg;
import unnamed.yo;

/**
 * Supplies a new SignStepFourFragment on every invoke, held by EnrollementActivity for step four.
 */
public final class EnrollementFourthFragmentFactory extends yo implements mg {

    public static final EnrollementFourthFragmentFactory INSTANCE = new EnrollementFourthFragmentFactory();

    @Override
    public Object invoke() {
        return new SignStepFourFragment();
    }

    public EnrollementFourthFragmentFactory() {
        super(0);
    }
}
