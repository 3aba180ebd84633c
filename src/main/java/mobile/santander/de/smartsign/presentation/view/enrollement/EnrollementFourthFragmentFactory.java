/*
 * Supplies, each time invoke is called, a new fourth-step signing fragment, used once through the
 * activity's lazy field.
 */
package mobile.santander.de.smartsign.presentation.view.enrollement;
import kotlin.jvm.internal.Lambda;
import unnamed.Thunk;

import unnamed.SignStepFourFragment;

public final class EnrollementFourthFragmentFactory extends Lambda implements Thunk {

    public static final EnrollementFourthFragmentFactory INSTANCE = new EnrollementFourthFragmentFactory();

    @Override
    public Object invoke() {
        return new SignStepFourFragment();
    }

    public EnrollementFourthFragmentFactory() {
        super(0);
    }
}
