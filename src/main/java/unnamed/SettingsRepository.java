package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Device settings read from the stored preferences and the session.
 */
public final class SettingsRepository {
    public final SettingsStorage storage;
    public final SessionStore sessionStore;

    public SettingsRepository(SettingsStorage storage, SessionStore sessionStore) {
        this.storage = storage;
        this.sessionStore = sessionStore;
    }
}
