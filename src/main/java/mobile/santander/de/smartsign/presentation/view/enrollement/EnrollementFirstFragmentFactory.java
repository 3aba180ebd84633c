/*
 * Supplies, each time invoke is called, a new first-step fragment, used once through the
 * activity's lazy field.
 */
package mobile.santander.de.smartsign.presentation.view.enrollement;
import kotlin.jvm.internal.Lambda;
import unnamed.Thunk;

import unnamed.EnrollmentStepOneFragment;

public final class EnrollementFirstFragmentFactory extends Lambda implements Thunk {

    public static final EnrollementFirstFragmentFactory INSTANCE = new EnrollementFirstFragmentFactory();

    @Override
    public Object invoke() {
        return new EnrollmentStepOneFragment();
    }

    public EnrollementFirstFragmentFactory() {
        super(0);
    }
}
