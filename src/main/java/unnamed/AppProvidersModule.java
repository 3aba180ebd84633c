/*
 * Dagger module that supplies a Handler on the main thread's Looper and exposes two executor
 * objects under interface types. The two executor bindings are singletons, while the unscoped
 * Handler method builds a new Handler for each injection.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the main thread handler and binds implementations to their interfaces.
 */
@dagger.Module
public final class AppProvidersModule {

    @Provides
    public final Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Singleton
    @Provides
    public final Callback provideSettingsStore(BackgroundTaskExecutor taskExecutor) {
        // The parameter is checked non-null, then returned unchanged as the Callback binding.
        NullChecks.checkParameterNotNull(taskExecutor, Strings2.Pool.get(4767));
        return taskExecutor;
    }

    @Singleton
    @Provides
    public final TaskExecutor provideSecureReader(HandlerExecutor taskExecutor) {
        NullChecks.checkParameterNotNull(taskExecutor, Strings2.Pool.get(4768));
        return taskExecutor;
    }
}
