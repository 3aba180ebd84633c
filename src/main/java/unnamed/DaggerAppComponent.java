/*
 * Builds the application's dependency graph once, in the constructor, as a chain of Provider
 * objects. Each provider is handed the providers of its own inputs, and most are wrapped in
 * DoubleCheck so their value is memoized within this component. Values supplied by modules
 * (application, config, URLs, preferences, crypto primitives) flow through serializers,
 * interceptors and an HTTP client up to the API clients, the session store and the settings
 * repository. The getters mostly read from these providers, but getSessionStore, getAuthRepository
 * and getCryptoHelper assemble fresh objects on every call. injectMembers fills the application
 * object's two fields from the same graph.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.inject.Provider;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;
import mobile.santander.de.smartsign.utils.SortedJsonSerializer;

public final class DaggerAppComponent implements AppComponentApi {

    /**
     * Kept so that getCipher, getSignature and getCryptoHelper can call the static
     * CryptoPrimitiveProvider methods with the module directly, instead of going through the
     * cipher and signature providers.
     */
    public final AppModuleProvider appModule;

    public Provider<Application> application;

    /**
     * Typed Callback and exposed through getAppConfig. It is built from the ConfigSource singleton
     * and feeds retryableActionProvider.
     */
    public Provider<Callback> appConfigProvider;

    public Provider<Handler> handler;

    public Provider<HandlerExecutor> executor;

    /**
     * Built from the executor provider, which in turn wraps the handler provider. It is read by
     * getAppContext and by both RetryableAction paths.
     */
    public Provider<TaskExecutor> appContextProvider;

    public Provider<String> smartSignBaseUrlProvider;

    public Provider<Gson> gsonProvider;

    public Provider<JsonParser> jsonParserProvider;

    /**
     * One serializer per request model. All seven share gsonProvider and jsonParserProvider and
     * are gathered into serializerRegistryProvider.
     */
    public Provider<SortedJsonSerializer<ApiRequestSendEnrollementCode>> enrollmentCodeSerializerProvider;

    public Provider<SortedJsonSerializer<ApiRequestSendCustomerSignature>> customerSignatureSerializerProvider;

    public Provider<SortedJsonSerializer<ApiRequestActivate>> activateSerializerProvider;

    public Provider<SortedJsonSerializer<ApiRequestKeys>> keysSerializerProvider;

    public Provider<SortedJsonSerializer<ApiRequestLogin>> loginSerializerProvider;

    public Provider<SortedJsonSerializer<ApiRequestUpdateToken>> updateTokenSerializerProvider;

    public Provider<SortedJsonSerializer<ApiRequestSignTransaction>> signTransactionSerializerProvider;

    /**
     * Registry of the seven request serializers. It is handed to all three API providers, so every
     * API encodes requests through the same set.
     */
    public Provider<JsonConverterFactory> serializerRegistryProvider;

    /**
     * Boolean from the network module that is passed to the HTTP client factory alongside the
     * interceptors.
     */
    public Provider<Boolean> networkFlagProvider;

    /**
     * Name of the first preferences file, combined with the application to build
     * sharedPreferencesProvider.
     */
    public Provider<String> preferencesNameProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<KeyStore> keyStore;

    public Provider<KeyPairGenerator> keyPairGenerator;

    public Provider<KeyGenerator> keyGenerator;

    /**
     * Not wrapped in DoubleCheck. It combines keyStore, keyPairGenerator and keyGenerator and is
     * consumed only through keyStoreOperationsProvider.
     */
    public Provider<HardwareKeyStore> hardwareKeyStoreProvider;

    public Provider<KeyStoreOperations> keyStoreOperationsProvider;

    public Provider<Cipher> cipher;

    public Provider<Signature> signature;

    public Provider<ErrorMessages> errorMessagesProvider;

    /**
     * Not memoized. It is built from cipher, signature and errorMessagesProvider and used by
     * utilsProvider and authInterceptorProvider, whereas getCryptoHelper builds its own instance.
     */
    public Provider<CryptoHelper> cryptoHelperProvider;

    public Provider<RealmRepository> localStorageProvider;

    public Provider<LocalDataSource> localDataSourceProvider;

    public Provider<RetryableAction> retryableActionProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    /**
     * Despite its name this yields SessionStore values. They are built from the same five inputs,
     * in the same order, that getSessionStore passes to the SessionStore constructor, and they
     * feed the headers interceptor, enrollment status and settings repository.
     */
    public Provider<SessionStore> utilsProvider;

    public Provider<HeadersInterceptor> headersInterceptorProvider;

    public Provider<ApiErrorInterceptor> apiErrorInterceptorProvider;

    public Provider<AuthInterceptor> authInterceptorProvider;

    public Provider<LoggingInterceptor> loggingInterceptorProvider;

    /**
     * One memoized client shared by all three API providers; some read it through the field and
     * others through the local variable, but both refer to the same object.
     */
    public Provider<HttpClient> httpClientProvider;

    public Provider<SmartSignApi> smartSignApiProvider;

    public Provider<String> authBaseUrlProvider;

    public Provider<AuthApi> authApiProvider;

    public Provider<String> versionControlBaseUrlProvider;

    public Provider<VersionControlApi> versionControlApiProvider;

    /**
     * Combines the three API providers. It is wrapped by apiServiceProvider, which is what
     * getApiService returns.
     */
    public Provider<SmartSignApiClient> apiClientProvider;

    public Provider<ApiService> apiServiceProvider;

    public Provider<EnrollmentStatus> enrollmentStatusProvider;

    /**
     * Name of the second preferences file. Both SharedPreferences instances are needed by
     * settingsStorageProvider.
     */
    public Provider<String> secondPreferencesNameProvider;

    public Provider<SharedPreferences> secondSharedPreferencesProvider;

    public Provider<SettingsStorage> settingsStorageProvider;

    public Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Every field is assigned here in dependency order. Each factory captures the provider objects
     * it is given at construction, so a field must be assigned before any later factory reads it,
     * or that factory would hold null and fail on its first get(). Parameter names do not follow
     * their types: sharedPreferencesModuleParam is an AppModule and appModuleParam is an
     * AppModuleProvider.
     */
    public DaggerAppComponent(ApplicationContextModule coreModuleParam, NetworkModule networkModuleParam, AppModuleProvider appModuleParam, AppProvidersModule appProvidersModuleParam, AppModule sharedPreferencesModuleParam, ComponentMarker marker) {
        this.appModule = appModuleParam;

        // Every scoped binding is wrapped in a DoubleCheck unless it already is one.
        Provider applicationFactory = new ModuleValueProvider(coreModuleParam);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The application comes from coreModuleParam and is later needed by the preference,
        // error-message and analytics paths.
        this.application = applicationFactory instanceof DoubleCheck ? applicationFactory : new DoubleCheck<>(applicationFactory);

        ConfigSource configSource = ConfigSource.InstanceHolder.INSTANCE;
        // The trailing int on these shared factory classes picks which value the class produces,
        // so each index must stay paired with the field it fills. For example,
        // AppProvidersValueProvider uses 0 here and 1 for appContextProvider.
        Provider appConfigFactory = new AppProvidersValueProvider(appProvidersModuleParam, configSource, 0);
        this.appConfigProvider = appConfigFactory instanceof DoubleCheck ? appConfigFactory : new DoubleCheck<>(appConfigFactory);

        // Handler and executor are left unwrapped. The executor factory receives the handler
        // factory itself, and appContextProvider in turn receives the executor factory.
        ModuleValueProvider handlerFactory = new ModuleValueProvider(appProvidersModuleParam);
        this.handler = handlerFactory;
        SingleDependencyProvider executorFactory = new SingleDependencyProvider(handlerFactory, 2);
        this.executor = executorFactory;
        Provider appContextFactory = new AppProvidersValueProvider(appProvidersModuleParam, executorFactory, 1);
        this.appContextProvider = appContextFactory instanceof DoubleCheck ? appContextFactory : new DoubleCheck<>(appContextFactory);

        // All of these ConfigProvider calls read the same network module. Gson and the JSON parser
        // must be assigned before the serializers below, which capture these two fields.
        Provider smartSignBaseUrlFactory = new ConfigProvider(networkModuleParam, 1);
        this.smartSignBaseUrlProvider = smartSignBaseUrlFactory instanceof DoubleCheck ? smartSignBaseUrlFactory : new DoubleCheck<>(smartSignBaseUrlFactory);
        Provider gsonFactory = new ConfigProvider(networkModuleParam, 3);
        this.gsonProvider = gsonFactory instanceof DoubleCheck ? gsonFactory : new DoubleCheck<>(gsonFactory);
        Provider jsonParserFactory = new ConfigProvider(networkModuleParam, 4);
        if (!(jsonParserFactory instanceof DoubleCheck)) {
            jsonParserFactory = new DoubleCheck<>(jsonParserFactory);
        }
        this.jsonParserProvider = jsonParserFactory;

        // Each serializer factory gets the same gson and parser providers plus a distinct index
        // from 0 to 6, which chooses the request model it serializes.
        Provider enrollmentCodeSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 4);
        this.enrollmentCodeSerializerProvider = enrollmentCodeSerializerFactory instanceof DoubleCheck ? enrollmentCodeSerializerFactory : new DoubleCheck<>(enrollmentCodeSerializerFactory);
        Provider customerSignatureSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 3);
        this.customerSignatureSerializerProvider = customerSignatureSerializerFactory instanceof DoubleCheck ? customerSignatureSerializerFactory : new DoubleCheck<>(customerSignatureSerializerFactory);
        Provider activateSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 0);
        this.activateSerializerProvider = activateSerializerFactory instanceof DoubleCheck ? activateSerializerFactory : new DoubleCheck<>(activateSerializerFactory);
        Provider keysSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 1);
        this.keysSerializerProvider = keysSerializerFactory instanceof DoubleCheck ? keysSerializerFactory : new DoubleCheck<>(keysSerializerFactory);
        Provider loginSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 2);
        this.loginSerializerProvider = loginSerializerFactory instanceof DoubleCheck ? loginSerializerFactory : new DoubleCheck<>(loginSerializerFactory);
        Provider updateTokenSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 6);
        this.updateTokenSerializerProvider = updateTokenSerializerFactory instanceof DoubleCheck ? updateTokenSerializerFactory : new DoubleCheck<>(updateTokenSerializerFactory);
        Provider signTransactionSerializerFactory = new SerializerProvider(networkModuleParam, this.gsonProvider, this.jsonParserProvider, 5);
        if (!(signTransactionSerializerFactory instanceof DoubleCheck)) {
            signTransactionSerializerFactory = new DoubleCheck<>(signTransactionSerializerFactory);
        }
        this.signTransactionSerializerProvider = signTransactionSerializerFactory;

        // The last argument is the local factory rather than the field, but after the assignment
        // just above both refer to the same DoubleCheck object.
        Provider serializerRegistryFactory = new SerializerSetProvider(networkModuleParam, this.enrollmentCodeSerializerProvider, this.customerSignatureSerializerProvider, this.activateSerializerProvider, this.keysSerializerProvider, this.loginSerializerProvider, this.updateTokenSerializerProvider, signTransactionSerializerFactory);
        this.serializerRegistryProvider = serializerRegistryFactory instanceof DoubleCheck ? serializerRegistryFactory : new DoubleCheck<>(serializerRegistryFactory);
        Provider networkFlagFactory = new ConfigProvider(networkModuleParam, 6);
        this.networkFlagProvider = networkFlagFactory instanceof DoubleCheck ? networkFlagFactory : new DoubleCheck<>(networkFlagFactory);

        // The preferences name is memoized before use, so the SharedPreferences factory that
        // combines it with the application always sees one name.
        Provider preferencesNameFactory = new StringProvider(sharedPreferencesModuleParam, 0);
        if (!(preferencesNameFactory instanceof DoubleCheck)) {
            preferencesNameFactory = new DoubleCheck<>(preferencesNameFactory);
        }
        this.preferencesNameProvider = preferencesNameFactory;
        Provider sharedPreferencesFactory = new ModuleDependencyProvider(sharedPreferencesModuleParam, this.application, preferencesNameFactory, 0);
        this.sharedPreferencesProvider = sharedPreferencesFactory instanceof DoubleCheck ? sharedPreferencesFactory : new DoubleCheck<>(sharedPreferencesFactory);

        // KeyStore, KeyPairGenerator and KeyGenerator are memoized, so the hardware key store
        // built from them shares one instance of each. keyStoreOperationsProvider then binds that
        // key store through the crypto module.
        Provider keyStoreFactory = new CryptoPrimitiveProvider(appModuleParam, 3);
        this.keyStore = keyStoreFactory instanceof DoubleCheck ? keyStoreFactory : new DoubleCheck<>(keyStoreFactory);
        Provider keyPairGeneratorFactory = new CryptoPrimitiveProvider(appModuleParam, 2);
        this.keyPairGenerator = keyPairGeneratorFactory instanceof DoubleCheck ? keyPairGeneratorFactory : new DoubleCheck<>(keyPairGeneratorFactory);
        Provider keyGeneratorFactory = new CryptoPrimitiveProvider(appModuleParam, 1);
        if (!(keyGeneratorFactory instanceof DoubleCheck)) {
            keyGeneratorFactory = new DoubleCheck<>(keyGeneratorFactory);
        }
        this.keyGenerator = keyGeneratorFactory;
        SwitchingProvider hardwareKeyStoreFactory = new SwitchingProvider(this.keyStore, this.keyPairGenerator, keyGeneratorFactory, 0);
        this.hardwareKeyStoreProvider = hardwareKeyStoreFactory;
        Provider keyStoreOperationsFactory = new ModuleBindingProvider(appModuleParam, hardwareKeyStoreFactory);
        this.keyStoreOperationsProvider = keyStoreOperationsFactory instanceof DoubleCheck ? keyStoreOperationsFactory : new DoubleCheck<>(keyStoreOperationsFactory);

        // Cipher and Signature are not memoized, so each get() goes back to the factory.
        // CryptoHelper receives these factories together with an unwrapped ErrorMessages factory
        // built from the application.
        CryptoPrimitiveProvider cipherFactory = new CryptoPrimitiveProvider(appModuleParam, 0);
        this.cipher = cipherFactory;
        CryptoPrimitiveProvider signatureFactory = new CryptoPrimitiveProvider(appModuleParam, 4);
        this.signature = signatureFactory;
        SingleDependencyProvider errorMessagesFactory = new SingleDependencyProvider(this.application, 8);
        this.errorMessagesProvider = errorMessagesFactory;
        this.cryptoHelperProvider = new SwitchingProvider(cipherFactory, signatureFactory, errorMessagesFactory, 23);

        // Local storage comes from the StorageSource singleton. The data source built on it is
        // memoized and is what retryableActionProvider and getLocalDataSource read.
        StorageSource storageSource = StorageSource.InstanceHolder.INSTANCE;
        SingleDependencyProvider localStorageFactory = new SingleDependencyProvider(storageSource, 0);
        this.localStorageProvider = localStorageFactory;
        Provider localDataSourceFactory = new ModuleBindingProvider(sharedPreferencesModuleParam, localStorageFactory);
        if (!(localDataSourceFactory instanceof DoubleCheck)) {
            localDataSourceFactory = new DoubleCheck<>(localDataSourceFactory);
        }
        this.localDataSourceProvider = localDataSourceFactory;

        // RetryableAction and AuthRepository stay unmemoized, matching getSessionStore, which also
        // builds new ones on each call.
        SwitchingProvider retryableActionFactory = new SwitchingProvider(this.appContextProvider, this.appConfigProvider, localDataSourceFactory, 3);
        this.retryableActionProvider = retryableActionFactory;
        SingleDependencyProvider authRepositoryFactory = new SingleDependencyProvider(this.sharedPreferencesProvider, 7);
        this.authRepositoryProvider = authRepositoryFactory;
        SmartSignUtilsFactory sessionStoreFactory = new SmartSignUtilsFactory(this.sharedPreferencesProvider, this.keyStoreOperationsProvider, this.cryptoHelperProvider, retryableActionFactory, authRepositoryFactory);
        this.utilsProvider = sessionStoreFactory;

        // The headers interceptor depends on the session-store factory and the error interceptor
        // on gson. The auth interceptor is left unwrapped and combines key-store operations with
        // the crypto helper.
        Provider headersInterceptorFactory = new ServiceProvider(networkModuleParam, sessionStoreFactory, 2);
        this.headersInterceptorProvider = headersInterceptorFactory instanceof DoubleCheck ? headersInterceptorFactory : new DoubleCheck<>(headersInterceptorFactory);
        Provider apiErrorInterceptorFactory = new ServiceProvider(networkModuleParam, this.gsonProvider, 0);
        this.apiErrorInterceptorProvider = apiErrorInterceptorFactory instanceof DoubleCheck ? apiErrorInterceptorFactory : new DoubleCheck<>(apiErrorInterceptorFactory);
        this.authInterceptorProvider = new DualProviderFactory(this.keyStoreOperationsProvider, this.cryptoHelperProvider, 0);
        Provider loggingInterceptorFactory = new ConfigProvider(networkModuleParam, 5);
        if (!(loggingInterceptorFactory instanceof DoubleCheck)) {
            loggingInterceptorFactory = new DoubleCheck<>(loggingInterceptorFactory);
        }
        this.loggingInterceptorProvider = loggingInterceptorFactory;

        // One client combines the network flag with the headers, error, auth and logging
        // interceptors. It must exist before the three API providers below, which all capture it.
        Provider httpClientFactory = new ProviderFactory3(networkModuleParam, this.networkFlagProvider, this.headersInterceptorProvider, this.apiErrorInterceptorProvider, this.authInterceptorProvider, loggingInterceptorFactory);
        if (!(httpClientFactory instanceof DoubleCheck)) {
            httpClientFactory = new DoubleCheck<>(httpClientFactory);
        }
        this.httpClientProvider = httpClientFactory;

        // Each API gets its own base URL but shares the serializer registry and the HTTP client.
        // The trailing index selects which API is created.
        Provider smartSignApiFactory = new ModuleProvider(networkModuleParam, this.smartSignBaseUrlProvider, this.serializerRegistryProvider, httpClientFactory, 1);
        this.smartSignApiProvider = smartSignApiFactory instanceof DoubleCheck ? smartSignApiFactory : new DoubleCheck<>(smartSignApiFactory);
        Provider authBaseUrlFactory = new ConfigProvider(networkModuleParam, 0);
        if (!(authBaseUrlFactory instanceof DoubleCheck)) {
            authBaseUrlFactory = new DoubleCheck<>(authBaseUrlFactory);
        }
        this.authBaseUrlProvider = authBaseUrlFactory;
        Provider authApiFactory = new ModuleProvider(networkModuleParam, authBaseUrlFactory, this.serializerRegistryProvider, this.httpClientProvider, 0);
        this.authApiProvider = authApiFactory instanceof DoubleCheck ? authApiFactory : new DoubleCheck<>(authApiFactory);
        Provider versionControlBaseUrlFactory = new ConfigProvider(networkModuleParam, 2);
        if (!(versionControlBaseUrlFactory instanceof DoubleCheck)) {
            versionControlBaseUrlFactory = new DoubleCheck<>(versionControlBaseUrlFactory);
        }
        this.versionControlBaseUrlProvider = versionControlBaseUrlFactory;
        Provider versionControlApiFactory = new ModuleProvider(networkModuleParam, versionControlBaseUrlFactory, this.serializerRegistryProvider, this.httpClientProvider, 2);
        if (!(versionControlApiFactory instanceof DoubleCheck)) {
            versionControlApiFactory = new DoubleCheck<>(versionControlApiFactory);
        }
        this.versionControlApiProvider = versionControlApiFactory;

        SwitchingProvider apiClientFactory = new SwitchingProvider(this.smartSignApiProvider, this.authApiProvider, versionControlApiFactory, 1);
        this.apiClientProvider = apiClientFactory;
        Provider apiServiceFactory = new ServiceProvider(networkModuleParam, apiClientFactory, 1);
        this.apiServiceProvider = apiServiceFactory instanceof DoubleCheck ? apiServiceFactory : new DoubleCheck<>(apiServiceFactory);
        // Enrollment status is derived through the core module from the session-store provider.
        Provider enrollmentStatusFactory = new ModuleBindingProvider(coreModuleParam, this.utilsProvider);
        this.enrollmentStatusProvider = enrollmentStatusFactory instanceof DoubleCheck ? enrollmentStatusFactory : new DoubleCheck<>(enrollmentStatusFactory);

        Provider secondPreferencesNameFactory = new StringProvider(sharedPreferencesModuleParam, 1);
        if (!(secondPreferencesNameFactory instanceof DoubleCheck)) {
            secondPreferencesNameFactory = new DoubleCheck<>(secondPreferencesNameFactory);
        }
        this.secondPreferencesNameProvider = secondPreferencesNameFactory;
        // The second SharedPreferences uses the same application with the second name. Settings
        // storage reads both files, and the settings repository combines that storage with the
        // session store.
        Provider secondSharedPreferencesFactory = new ModuleDependencyProvider(sharedPreferencesModuleParam, this.application, secondPreferencesNameFactory, 1);
        if (!(secondSharedPreferencesFactory instanceof DoubleCheck)) {
            secondSharedPreferencesFactory = new DoubleCheck<>(secondSharedPreferencesFactory);
        }
        this.secondSharedPreferencesProvider = secondSharedPreferencesFactory;
        DualProviderFactory settingsStorageFactory = new DualProviderFactory(this.sharedPreferencesProvider, secondSharedPreferencesFactory, 6);
        this.settingsStorageProvider = settingsStorageFactory;
        Provider settingsRepositoryFactory = new ModuleDependencyProvider(coreModuleParam, settingsStorageFactory, this.utilsProvider);
        this.settingsRepositoryProvider = settingsRepositoryFactory instanceof DoubleCheck ? settingsRepositoryFactory : new DoubleCheck<>(settingsRepositoryFactory);
    }

    @Override
    public void injectMembers(SmartSignApplication smartSignApplication) {
        // preferences receives a newly built SessionStore, and settings receives a new
        // AnalyticsTracker over the memoized application.
        smartSignApplication.preferences = getSessionStore();
        smartSignApplication.settings = new AnalyticsTracker(this.application.get());
    }

    @Override
    public SessionStore getSessionStore() {
        // Builds a new SessionStore on every call. Preferences and key-store operations come from
        // memoized providers, while CryptoHelper, RetryableAction and AuthRepository are created
        // fresh, so callers never share those three objects.
        return new SessionStore(this.sharedPreferencesProvider.get(), this.keyStoreOperationsProvider.get(), getCryptoHelper(), getRetryableAction(), getAuthRepository());
    }

    private CryptoHelper getCryptoHelper() {
        // Mirrors cryptoHelperProvider but calls the module's static cipher and signature methods
        // directly and creates a new ErrorMessages each time.
        return new CryptoHelper(CryptoPrimitiveProvider.cipher(this.appModule), CryptoPrimitiveProvider.signature(this.appModule), new ErrorMessages(this.application.get()));
    }

    private RetryableAction getRetryableAction() {
        // Takes the same three inputs, in the same order, as retryableActionProvider.
        return new RetryableAction(this.appContextProvider.get(), this.appConfigProvider.get(), this.localDataSourceProvider.get());
    }

    @Override
    public SettingsRepository getSettingsRepository() {
        return this.settingsRepositoryProvider.get();
    }

    @Override
    public AppContext getAppContext() {
        return this.appContextProvider.get();
    }

    @Override
    public Cipher getCipher() {
        // Calls the module directly rather than the cipher field, so its result does not pass
        // through that provider; getSignature does the same for signatures.
        return CryptoPrimitiveProvider.cipher(this.appModule);
    }

    @Override
    public LocalDataSource getLocalDataSource() {
        return this.localDataSourceProvider.get();
    }

    @Override
    public Application getApplication() {
        return this.application.get();
    }

    @Override
    public AuthRepository getAuthRepository() {
        // Returns a new AuthRepository on every call, over the memoized SharedPreferences.
        return new AuthRepository(this.sharedPreferencesProvider.get());
    }

    @Override
    public KeyStoreOperations getKeyStoreOperations() {
        return this.keyStoreOperationsProvider.get();
    }

    @Override
    public Signature getSignature() {
        return CryptoPrimitiveProvider.signature(this.appModule);
    }

    @Override
    public Callback getAppConfig() {
        return this.appConfigProvider.get();
    }

    @Override
    public ApiService getApiService() {
        return this.apiServiceProvider.get();
    }

    @Override
    public EnrollmentStatus getEnrollmentStatus() {
        return this.enrollmentStatusProvider.get();
    }

    /**
     * Holds one slot per module the constructor takes, but the names differ from the
     * constructor's: cryptoModule carries the AppModuleProvider, appModule the
     * ApplicationContextModule, serviceModule the AppProvidersModule and storageModule the
     * AppModule.
     */
    public static final class Builder {
        public AppModuleProvider cryptoModule;
        public ApplicationContextModule appModule;
        public AppProvidersModule serviceModule;
        public AppModule storageModule;
        public NetworkModule networkModule;

        private Builder() {
        }

        /**
         * The marker only selects this public overload and is not stored.
         */
        public Builder(ComponentMarker marker) {
            this();
        }
    }
}
