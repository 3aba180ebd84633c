package unnamed;

import android.os.Build;

import java.util.Locale;
import java.util.UUID;

import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Device settings read from the stored preferences and the session: the content language asked
 * of the API, the device model and the installation's footprint sent at activation.
 */
public final class SettingsRepository {
    /**
     * Preference key of the footprint, a random id made once per installation.
     */
    public static final String FOOTPRINT_KEY = "footprint";

    public final SettingsStorage storage;
    public final SessionStore sessionStore;

    public SettingsRepository(SettingsStorage storage, SessionStore sessionStore) {
        this.storage = storage;
        this.sessionStore = sessionStore;
    }

    /**
     * The chosen language, or the device's one when the default is chosen; a language without
     * content falls back to ContentLanguage's default.
     */
    public final ContentLanguage getLanguage() {
        String code = this.sessionStore.loadMode().code;
        if (code == null) {
            code = Locale.getDefault().getLanguage();
        }
        for (ContentLanguage language : ContentLanguage.values()) {
            if (language.getLanguageCode().equals(code)) {
                return language;
            }
        }
        return ContentLanguage.Companion.getDefault();
    }

    /**
     * Makes the footprint on the first start; later starts keep it.
     */
    public final void prepare() {
        if (this.storage.preferences.getString(FOOTPRINT_KEY, null) == null) {
            this.storage.preferences.edit().putString(FOOTPRINT_KEY, UUID.randomUUID().toString()).commit();
        }
    }

    public final String getDeviceModel() {
        return Build.MODEL;
    }

    public final String getFootprint() {
        prepare();
        return this.storage.preferences.getString(FOOTPRINT_KEY, null);
    }
}
