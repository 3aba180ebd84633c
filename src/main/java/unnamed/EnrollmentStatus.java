package unnamed;

import mobile.santander.de.smartsign.domain.entities.CustomerChallenge;
import mobile.santander.de.smartsign.domain.entities.SessionInformation;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Progress of the enrollment: the values the server handed out so far, held in memory for the
 * steps, and the session store that keeps the finished enrollment.
 */
public final class EnrollmentStatus {
    public final SessionStore storage;

    public String enrollmentId;
    public String enrollmentCode;
    public String activationCode;
    public String activationNounce;
    public String confirmationNonce;
    public CustomerChallenge customerChallenge;
    public SessionInformation sessionInformation;
    public String l2KeyId;
    public String l3KeyId;

    /**
     * One value per finished step, read by the enrollment activity to resume at the first step
     * still open.
     */
    public String signatureData;
    public Object pinData;
    public boolean biometricStepDone;
    public Object finalStepData;

    public EnrollmentStatus(SessionStore storage) {
        this.storage = storage;
    }
}
