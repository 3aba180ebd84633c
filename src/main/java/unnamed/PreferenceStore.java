/*
 * Reads and writes a session token and a refresh token.
 */
package unnamed;

public interface PreferenceStore {
    String getSessionToken();

    void setSessionToken(String sessionId);

    void setRefreshToken(String refreshToken);

    String getRefreshToken();
}
