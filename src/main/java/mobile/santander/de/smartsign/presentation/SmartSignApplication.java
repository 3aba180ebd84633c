/*
 * Sets up the application process at start: onCreate builds the dependency graph and injects
 * fields, then installs error reporting, runs a Realm write transaction, adds a logcat logger,
 * starts Firebase, applies the stored analytics choice, configures font inflation, updates the
 * security provider and registers an asset load task once. The component is created lazily by
 * ComponentFactory2 on first access through appComponent, which onCreate forces first, so the
 * injected fields are only usable after that. Failures in error reporting setup and the Realm step
 * are caught and turned into results so startup continues, while missing injected fields throw.
 */
package mobile.santander.de.smartsign.presentation;

import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;
import io.realm.n;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.DaggerAppComponent;
import unnamed.Lazy2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LazyFactory;
import unnamed.RealmCapabilities;
import unnamed.ErrorHandler;
import unnamed.LocalDataSource;
import unnamed.LoggerAdapter;
import unnamed.AssetLoadTask;
import unnamed.AppProvidersModule;
import unnamed.AndroidLogger;
import unnamed.InitFlags;
import unnamed.AppModuleProvider;
import unnamed.Thunk;
import unnamed.NetworkModule;
import unnamed.ResultHandler;
import unnamed.DescriptionFormatter;
import unnamed.ServiceInitializer;
import unnamed.LogcatStrategy;
import unnamed.AppModule;
import unnamed.NonNullCheck;
import unnamed.UnitResult;
import unnamed.Result3;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.AppComponentApi;
import unnamed.NullChecks;
import unnamed.ApplicationContextModule;
import kotlin.jvm.internal.Lambda;

import z.BaseApplication;
import z.Bootstrap;
import z.StringTable;
import z.ErrorReporting;

public final class SmartSignApplication extends BaseApplication {
    public static final class Companion {
        static {
            Bootstrap.init();
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Runs Bootstrap.init when the class loads, before any instance exists.
        Bootstrap.init();
        new Companion(null);
    }

    /**
     * Holds the dependency component; ComponentFactory2 builds it the first time getValue is
     * called, which onCreate does before touching any injected field.
     */
    public final Lazy2 appComponent;

    /**
     * Set by injectMembers in onCreate and null before that, a case the check further down turns
     * into an error.
     */
    @Inject
    public SessionStore preferences;

    @Inject
    public AnalyticsTracker settings;

    /**
     * Returns the same lazily built component that onCreate uses; calling it before onCreate
     * builds it at that moment.
     */
    public final AppComponentApi getAppComponent() {
        return (AppComponentApi) appComponent.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Forcing the lazy value builds the component, and the injection must come before the
        // preferences and settings reads below.
        AppComponentApi componentApi = (AppComponentApi) appComponent.getValue();
        componentApi.injectMembers(this);

        DescriptionFormatter formatter = DescriptionFormatter.INSTANCE;
        Objects.requireNonNull(formatter);
        Object reportingResult;
        // A throw while installing the error reporter becomes a failure result instead of stopping
        // startup; UnitResult marks success.
        try {
            Result3.Companion companion = Result3.companion;
            ErrorReporting.install(this, new ResultHandler(formatter));
            reportingResult = UnitResult.INSTANCE;
        } catch (Throwable t) {
            Result3.Companion companion = Result3.companion;
            reportingResult = ErrorHandler.toFailure(t);
        }

        // exceptionOrNull gives null for the UnitResult success value and the caught throwable for
        // a failure.
        Throwable reportingError = Result3.exceptionOrNull(reportingResult);
        if (reportingError != null) {
            if (reportingError.getLocalizedMessage() == null) {
                reportingError.getMessage();
            }
            Logger3 printer = LogUtils.logger;
        }

        // Any throwable from opening Realm or from the transaction is caught below and turned into
        // a failure that is not kept, so startup goes on.
        try {
            Result3.Companion companion = Result3.companion;
            Object realmState = n.w;
            // Locking on the n class keeps this call from overlapping other code that holds the
            // same lock.
            synchronized (n.class) {
                n.X(this, StringTable.get(1887));
            }
            io.realm.a realm = n.W(LocalDataSource.configProvider.get());
            // The finally closes the instance whether the transaction commits, rolls back or the
            // main-thread check throws.
            try {
            realm.b();
            Looper savedLooper = ((RealmCapabilities) realm.q_2.capabilities).looper;
            // Writing on the main thread is only allowed when the configuration permits it
            if (savedLooper != null && savedLooper == Looper.getMainLooper() && !realm.o.p) {
                throw new RealmException(StringTable.get(1888));
            }
            realm.b();
            realm.q_2.beginTransaction();
            // realm.c() runs between begin and commit; if it or the commit throws, the transaction
            // is cancelled when realm.r() is true, otherwise only a log line is written, and the
            // throwable is rethrown to the outer catch.
            try {
                realm.c();
                realm.b();
                realm.q_2.commitTransaction();
            } catch (Throwable transactionError) {
                if (realm.r()) {
                    realm.b();
                    realm.q_2.cancelTransaction();
                } else {
                    RealmLog.b(StringTable.get(1889), new Object[0]);
                }
                throw transactionError;
            }
            } finally {
                realm.close();
            }
            UnitResult unit = UnitResult.INSTANCE;
            Result3.Companion companion2 = Result3.companion;
        } catch (Throwable ex) {
            Result3.Companion companion = Result3.companion;
            ErrorHandler.toFailure(ex);
            Result3.Companion companion2 = Result3.companion;
        }

        // Builds a logcat printer with thread info off and a method count of 7; a LogcatStrategy
        // is supplied only when no strategy was set, and the adapter is appended to the shared
        // logger list.
        AndroidLogger.Builder loggerBuilder = new AndroidLogger.Builder();
        loggerBuilder.showThreadInfo = false;
        loggerBuilder.tag = StringTable.get(1890);
        loggerBuilder.methodCount = 7;
        if (loggerBuilder.strategy == null) {
            loggerBuilder.strategy = new LogcatStrategy();
        }
        AndroidLogger androidLogger = new AndroidLogger(loggerBuilder);
        LoggerAdapter logAdapter = new LoggerAdapter(androidLogger);
        LogUtils.logger.loggers.add(logAdapter);
        // initializeApp has to run before FirebaseApp.getInstance, which the installations lookup
        // depends on.
        FirebaseApp.initializeApp(this);
        FirebaseInstallations instance = FirebaseInstallations.getInstance(FirebaseApp.getInstance());
        NullChecks.checkNotNullFormatted(instance, StringTable.get(1891));
        instance.getId();

        SessionStore sessionStore = this.preferences;
        // A null here means injection did not fill the field; throwCustomError reports it, and the
        // throw null ends this path in case that call returns.
        if (sessionStore == null) {
            NullChecks.throwCustomError(StringTable.get(1898));
            throw null;
        }
        // The stored flag defaults to false when absent, so analytics collection stays off unless
        // it was saved as true; both branches set the value on every start.
        boolean enabledFlag = sessionStore.preferences.getBoolean(StringTable.get(4453), false);
        String propertyName = StringTable.get(1893);
        if (enabledFlag) {
            AnalyticsTracker analyticsTracker = this.settings;
            if (analyticsTracker == null) {
                NullChecks.throwCustomError(propertyName);
                throw null;
            }
            analyticsTracker.analytics.setAnalyticsCollectionEnabled(true);
        } else {
            AnalyticsTracker analyticsTracker2 = this.settings;
            if (analyticsTracker2 == null) {
                NullChecks.throwCustomError(propertyName);
                throw null;
            }
            analyticsTracker2.analytics.setAnalyticsCollectionEnabled(false);
        }

        // ViewPump.init installs a configuration whose only interceptor is Calligraphy, using the
        // default font path and R.attr.fontPath as the attribute for per-view fonts.
        Objects.requireNonNull(ViewPump.Companion);
        ViewPump.Builder createConfig = ViewPump.builder();
        CalligraphyConfig fontCfg = new CalligraphyConfig.Builder().setDefaultFontPath(
                StringTable.get(1894)).setFontAttrId(R.attr.fontPath).build();

        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(fontCfg);
        createConfig.addInterceptor(interceptor);
        ViewPump.init(createConfig.build());

        // Update the security provider; failures are ignored
        try {
            // Only the two Play services exceptions are caught; their messages are read and
            // startup continues without an updated provider.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            Logger3 printer = LogUtils.logger;
        } catch (GooglePlayServicesRepairableException e) {
            e.getMessage();
            Logger3 printer = LogUtils.logger;
        } catch (GooglePlayServicesNotAvailableException e2) {
            e2.getMessage();
            Logger3 printer = LogUtils.logger;
        }

        // getAndSet returns the old flag, so only the first call in the process sees false; a
        // first onCreate flips false to true and registers the task, any later one skips the
        // block.
        if (!InitFlags.initialized.getAndSet(true)) {
            AssetLoadTask task = new AssetLoadTask(this, StringTable.get(1895));
            // The task may only be stored before ServiceInitializer is initialized and only once:
            // compareAndSet succeeds only when no instance is stored, otherwise an
            // IllegalStateException is thrown.
            if (ServiceInitializer.initialized.get()) {
                throw new IllegalStateException(StringTable.get(1897));
            }
            if (!ServiceInitializer.instance.compareAndSet(null, task)) {
                throw new IllegalStateException(StringTable.get(1896));
            }
        }
    }

    public SmartSignApplication() {
        // Only the factory is wrapped here, so construction stays cheap and the graph is created
        // on first access.
        Lazy2 lazy = LazyFactory.create(new ComponentFactory2());
        appComponent = lazy;
    }

    private final class ComponentFactory2 extends Lambda implements Thunk {
        static {
            Bootstrap.init();
        }

        public ComponentFactory2() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Only the application context module comes from outside; each other module gets a
            // default instance when the builder has none, and all five go to the component.
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(SmartSignApplication.this);
            builder.appModule = applicationContextModule;
            // checkNotNull guards the required module, since unlike the others it cannot be filled
            // with a default.
            NonNullCheck.checkNotNull(applicationContextModule, ApplicationContextModule.class);
            if (builder.networkModule == null) {
                builder.networkModule = new NetworkModule();
            }
            if (builder.cryptoModule == null) {
                builder.cryptoModule = new AppModuleProvider();
            }
            if (builder.serviceModule == null) {
                builder.serviceModule = new AppProvidersModule();
            }
            if (builder.storageModule == null) {
                builder.storageModule = new AppModule();
            }
            return new DaggerAppComponent(builder.appModule, builder.networkModule, builder.cryptoModule, builder.serviceModule, builder.storageModule, null);
        }
    }
}
