package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Progress of the enrollment, kept in the session store.
 */
public final class EnrollmentStatus {
    public final SessionStore storage;

    public EnrollmentStatus(SessionStore storage) {
        this.storage = storage;
    }
}
