package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Step one of the enrollment as EnrollmentState sees it: the challenge, the Next button and the
 * ways on (proceed to the PIN step) or out.
 */
public interface EnrollmentScreen extends ActivityHost {

    void showChallenge(String challenge);

    void enableNext();

    void disableNext();

    /**
     * Step one is done: the activity moves on to the PIN step.
     */
    void proceed();

    void onCancel();

    FragmentActivity getActivity();
}
