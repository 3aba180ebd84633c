package unnamed;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Provides the application itself and the bindings built on the session store.
 */
@dagger.Module
public final class ApplicationContextModule {
    public final Application application;

    public ApplicationContextModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public final Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public final EnrollmentStatus provideEnrollmentStatus(SessionStore sessionStore) {
        return new EnrollmentStatus(sessionStore);
    }

    @Provides
    @Singleton
    public final SettingsRepository provideSettingsRepository(SettingsStorage storage, SessionStore sessionStore) {
        return new SettingsRepository(storage, sessionStore);
    }
}
