/*
 * Declares a setter and getter pair for each of nine string settings, from language and host to
 * credentials and device identity. How values are kept, and what a getter returns before its
 * setter runs, is left to implementations.
 */
package unnamed;

public interface PreferencesStore {
    void setLanguage(String language);

    String getLanguage();

    void setToken(String token);

    String getToken();

    void setHost(String host);

    String getHost();

    void setUsername(String username);

    String getUsername();

    void setPassword(String password);

    String getPassword();

    void setEmail(String email);

    String getEmail();

    void setDeviceId(String deviceId);

    String getDeviceId();

    void setNickname(String nickname);

    String getNickname();

    void setAlias(String alias);

    String getAlias();

}
