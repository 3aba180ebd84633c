/*
 * Supplies, each time invoke is called, a new PIN step fragment, used once through the activity's
 * lazy field.
 */
package mobile.santander.de.smartsign.presentation.view.enrollement;
import kotlin.jvm.internal.Lambda;
import unnamed.Thunk;

import unnamed.PinEnrollmentFragment;

public final class EnrollementSecondFragmentFactory extends Lambda implements Thunk {

    public static final EnrollementSecondFragmentFactory INSTANCE = new EnrollementSecondFragmentFactory();

    @Override
    public Object invoke() {
        return new PinEnrollmentFragment();
    }

    public EnrollementSecondFragmentFactory() {
        super(0);
    }
}
