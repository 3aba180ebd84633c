package unnamed;

import android.content.SharedPreferences;

/**
 * Tokens kept in the shared preferences.
 */
public final class AuthRepository {
    public final SharedPreferences preferences;

    public AuthRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The push token stored by the messaging service; the fixed unset value until one arrives.
     */
    public final String getDeviceToken() {
        return preferences.getString(strings.StringTable.get(3646), z.f.a(7625));
    }

    /**
     * Sets the flag that queues the stored push token for sending to the server at the next start.
     */
    public final void setTokenUpdated(Boolean updated) {
        preferences.edit().putBoolean(z.f.a(7624), updated).apply();
    }
}
