/*
 * Dagger module that supplies app-wide singletons: two storage names read from the string table, a
 * LocalDataSource, and SharedPreferences opened either from the application or from another
 * package's context. Each provider checks its arguments for null before using them.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class AppModule {

    static {
        new Companion(null);
    }

    @Provides
    @Singleton
    public final String provideStorageName() {
        return Res.StringTable.get(419);
    }

    @Provides
    @Singleton
    public final LocalDataSource provideLocalDataSource(RealmRepository repository) {
        // Returns the injected repository itself, so anything that asks for a LocalDataSource gets
        // that same singleton RealmRepository.
        NullChecks.checkParameterNotNull(repository, Res.StringTable.get(420));
        return repository;
    }

    @Provides
    @Singleton
    public final SharedPreferences provideSharedPreferences(Application context, String prefName) {
        NullChecks.checkParameterNotNull(context, Res.StringTable.get(421));
        NullChecks.checkParameterNotNull(prefName, Res.StringTable.get(422));
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the application.
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, 0);
        NullChecks.checkNotNullFormatted(sharedPreferences, Res.StringTable.get(423));
        return sharedPreferences;
    }

    @Provides
    @Singleton
    public final SharedPreferences provideSharedPreferencesFromPackage(Application context, String prefName) {
        NullChecks.checkParameterNotNull(context, Res.StringTable.get(424));
        NullChecks.checkParameterNotNull(prefName, Res.StringTable.get(425));
        SharedPreferences sharedPreferences;

        try {
            // Any exception while opening the other package's context, such as that package not
            // being installed, makes this provider return null instead of failing.
            sharedPreferences = context.createPackageContext(Res.StringTable.get(426), 0).getSharedPreferences(prefName, 0);
        } catch (Exception e) {
            e.getMessage();
            Logger3 logger = LogUtils.logger;
            sharedPreferences = null;
        }

        return sharedPreferences;
    }

    @Provides
    @Singleton
    public final String provideSecondaryStorageName() {
        return Res.StringTable.get(427);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
