package unnamed;

import android.app.Application;

import java.security.Signature;

import javax.crypto.Cipher;

import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * The application component as the activities and fragments see it: it injects the application
 * and hands out the app-wide bindings that their own components depend on.
 */
public interface AppComponentApi {
    void injectMembers(SmartSignApplication application);

    SessionStore getSessionStore();

    SettingsRepository getSettingsRepository();

    AppContext getAppContext();

    Cipher getCipher();

    LocalDataSource getLocalDataSource();

    Application getApplication();

    AuthRepository getAuthRepository();

    KeyStoreOperations getKeyStoreOperations();

    Signature getSignature();

    Callback getAppConfig();

    ApiService getApiService();

    EnrollmentStatus getEnrollmentStatus();
}
