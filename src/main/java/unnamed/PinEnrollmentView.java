package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Step two of the enrollment, the PIN, as its presenter sees it.
 */
public interface PinEnrollmentView extends ActivityHost {

    void enableNextButton();

    void disableNextButton();

    /**
     * The PIN is stored (and, without the biometric step, the device activated): the activity
     * moves on.
     */
    void goToNextStep();

    FragmentActivity getActivity();
}
