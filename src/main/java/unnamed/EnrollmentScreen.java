package unnamed;

/**
 * Step one of the enrollment as EnrollmentState sees it: the challenge, the Next button and the
 * ways on (proceed to the PIN step) or out.
 */
public interface EnrollmentScreen extends ActivityHost {

    void showChallenge(String challenge);

    void setChallenge(String challenge);

    void enableNext();

    void disableNext();

    void proceed();

    void onCancel();
}
