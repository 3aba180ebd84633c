package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences together with the ones of the previous app version.
 */
public final class SettingsStorage {
    public final SharedPreferences preferences;
    public final SharedPreferences legacyPreferences;

    public SettingsStorage(SharedPreferences preferences, SharedPreferences legacyPreferences) {
        this.preferences = preferences;
        this.legacyPreferences = legacyPreferences;
    }
}
