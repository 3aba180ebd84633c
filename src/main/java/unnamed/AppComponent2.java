/*
 * Builds a graph of javax.inject Provider objects that supply presenters, tasks, mappers and a
 * repository, all fed by one AppComponentApi and one ActivityModule. Small nested adapter classes
 * turn single AppComponentApi getters into Providers that null-check on every get(). Mapper
 * factories and numbered factory classes then combine those adapters, and many of the results are
 * wrapped in DoubleCheck. The Builder's build() checks both inputs and runs the constructor, which
 * assigns the Provider fields in dependency order because each factory receives the field values
 * current at that moment. localeManager() and errorMessages() skip the graph and build new objects
 * straight from dependencies on each call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.security.Signature;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiCustomerChallengeMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiInfoMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiInfoMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiKeyInfoMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiLinksMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiPublicKeyMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiPublicKeyMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestActivateMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestActivateMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestKeysMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestKeysMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestLoginMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendCustomerSignatureMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendCustomerSignatureMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendEnrollementMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendEnrollementMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSignTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestUpdateTokenMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseActivateKeyMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseActivateMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseActivateMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDeleteTransactionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDeleteTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDisableEnrollmentMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseGetEnrollementNounceMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseKeysMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseLoginMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseOAuthTokenMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseRequestLoginChallengeMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendCustomerSignatureMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendEnrollementCodeMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendEnrollementCodeMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSignTransactionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSignTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsPaginationLinkMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsPaginationMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsPaginationMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseUpdateTokenMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlPresentationTextMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlVersionMapper;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlVersionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiSessionInformationMapper_Factory;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Every field except dependencies is public and non-final, but the constructor assigns each one
 * once. Reassigning a field later would not reach factories that already hold the old value.
 */
public final class AppComponent2 implements ComponentContract {
   /**
    * The one AppComponentApi this component reads. Each nested adapter gets the same reference,
    * and localeManager() and errorMessages() query it directly.
    */
   public final AppComponentApi dependencies;
   public Provider<Context> contextProvider;
   public Provider<FragmentActivity> activityProvider;
   /**
    * Holds a DualProviderFactory that is left unwrapped here, unlike contextHolderProvider, which
    * is built from it.
    */
   public Provider<DialogPresenter> cacheProvider;
   public Provider<DialogHost> contextHolderProvider;
   /**
    * Filled by SecurityProvider, whose get() returns dependencies.getAppContext(). The raw
    * Provider assignment is unchecked, so the declared element type is not enforced at this point.
    */
   public Provider<TaskExecutor> securityProvider;
   public Provider<SessionStore> utilsProvider;
   public Provider<BiometricAuthenticator> prefsProvider;
   public Provider<EnrollmentStatus> sessionProvider;
   public Provider<StepPresenter> repositoryProvider;
   public Provider<BackgroundTaskExecutor> executorProvider;
   public Provider<HeadersInterceptor> headersInterceptorProvider;
   /**
    * Filled by UtilsProvider, which returns dependencies.getAppConfig().
    */
   public Provider<Callback> keystoreProvider;
   /**
    * Filled by ExecutorProvider, which returns the ApiService. SmartSignRepositoryFactory is its
    * only reader.
    */
   public Provider<ApiService> databaseProvider;
   /**
    * Filled by RepositoryProvider, which returns the LocalDataSource. SmartSignRepositoryFactory
    * is its only reader.
    */
   public Provider<LocalDataSource> httpProvider;
   public Provider<KeyStoreOperations> homeProvider;
   public Provider<ApiPublicKeyMapper> apiPublicKeyMapper;
   public Provider<ApiInfoMapper> apiInfoMapper;
   public Provider<ApiRequestSendEnrollementMapper> apiRequestSendEnrollementMapper;
   public Provider<ApiResponseSendEnrollementCodeMapper> apiResponseSendEnrollementCodeMapper;
   public Provider<ApiRequestSendCustomerSignatureMapper> apiRequestSendCustomerSignatureMapper;
   public Provider<ApiRequestActivateMapper> apiRequestActivateMapper;
   public Provider<ApiResponseActivateMapper> apiResponseActivateMapper;
   public Provider<ApiRequestKeysMapper> apiRequestKeysMapper;
   public Provider<ApiResponseTransactionsPaginationMapper> apiResponseTransactionsPaginationMapper;
   public Provider<ApiResponseTransactionsMapper> apiResponseTransactionsMapper;
   public Provider<ApiResponseSignTransactionMapper> apiResponseSignTransactionMapper;
   public Provider<ApiResponseDeleteTransactionMapper> apiResponseDeleteTransactionMapper;
   public Provider<ApiResponseVersionControlVersionMapper> apiResponseVersionControlVersionMapper;
   public Provider<ApiResponseVersionControlMapper> apiResponseVersionControlMapper;
   public Provider<Cipher> cipherProvider;
   public Provider<Signature> signatureProvider;
   public Provider<Application> applicationProvider;
   public Provider<ErrorMessages> errorMessagesProvider;
   public Provider<CryptoHelper> cryptoHelperProvider;
   public Provider<PaginationMapper> paginationMapperProvider;
   public Provider<SmartSignRepository> smartSignRepositoryProvider;
   public Provider<KeyGenerationTask> keyGenerationTaskProvider;
   public Provider<KeyPairTask> keyPairTaskProvider;
   public Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider;
   public Provider<EnrollmentRequestUseCase> enrollmentRequestUseCaseProvider;
   /**
    * Filled by ApplicationCacheProvider, which returns dependencies.getSettingsRepository().
    */
   public Provider<SettingsRepository> fingerprintHelperProvider;
   /**
    * Filled by FragmentActivityProvider, which returns dependencies.getAuthRepository().
    */
   public Provider<AuthRepository> authRepositoryProvider;
   public Provider<DisconnectedLoginPresenter> disconnectedLoginPresenterProvider;
   public Provider<AnalyticsTracker> analyticsTrackerProvider;
   public Provider<EnrollmentQrPresenter> enrollmentQrPresenterProvider;
   public Provider<PublicKeyProvider> publicKeyProvider;
   public Provider<EnrollmentService> enrollmentServiceProvider;
   public Provider<EnrollmentState> enrollmentStateProvider;
   public Provider<ResultDispatcher> resultDispatcherProvider;
   public Provider<KeyGenerationTask2> keyGenerationTask2Provider;
   public Provider<ActivateAction> activateActionProvider;
   public Provider<NounceRequestTask> nounceRequestTaskProvider;
   public Provider<PrivateKeyFetchTask> privateKeyFetchTaskProvider;
   public Provider<PinEnrollmentPresenter> pinEnrollmentPresenterProvider;
   public Provider<KeyManager> keyManagerProvider;
   public Provider<EnrollmentDataLoader> enrollmentDataLoaderProvider;
   public Provider<BiometricEnrollment> biometricEnrollmentProvider;
   public Provider<AccountTask> accountTaskProvider;
   public Provider<TokenFetchTask> tokenFetchTaskProvider;
   public Provider<CompletionTask> completionTaskProvider;
   public Provider<SignStepFourPresenter> signStepFourPresenterProvider;
   public Provider<SecretKeyLoader> secretKeyLoaderProvider;
   public Provider<PrivateKeyTask> privateKeyTaskProvider;
   public Provider<PrivateKeyLoader> privateKeyLoaderProvider;
   public Provider<SignInOperation> signInOperationProvider;
   public Provider<ReadTransactionsTask> readTransactionsTaskProvider;
   public Provider<LoginChallengeUseCase> loginChallengeUseCaseProvider;
   public Provider<LoginTask> loginTaskProvider;
   public Provider<DisableEnrollmentAction> disableEnrollmentActionProvider;
   public Provider<LoginPresenter> loginPresenterProvider;
   public Provider<CallbackHolder> callbackHolderProvider;
   public Provider<VersionCheckUseCase> versionCheckUseCaseProvider;
   public Provider<LocaleManager> localeManagerProvider;
   public Provider<ExtendedService> splashPresenterProvider;
   public Provider<OnboardingPresenter> onboardingPresenterProvider;
   public Provider<ReportTask> reportTaskProvider;
   public Provider<SessionRepository> sessionRepositoryProvider;
   public Provider<TransactionListPresenter> transactionListPresenterProvider;
   public Provider<TransactionSignPresenter> transactionSignPresenterProvider;
   public Provider<ResourceProvider> resourceProvider;
   public Provider<SignTransactionUseCase> signTransactionUseCaseProvider;
   public Provider<Analytics> analyticsProvider;
   public Provider<TokenFetcher> tokenFetcherProvider;
   public Provider<SignTransactionPresenter> signTransactionPresenterProvider;
   public Provider<SignedRequestTask> signedRequestTaskProvider;
   public Provider<EnrollmentPresenter> enrollmentPresenterProvider;
   public Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
   public Provider<BiometricCheckTask> biometricCheckTaskProvider;
   public Provider<TransactionListViewModel2> transactionListViewModel2Provider;
   public Provider<TransactionPresenter> transactionPresenterProvider;
   public Provider<HistoryFilterPresenter> historyFilterPresenterProvider;

   // Wires the provider graph; shared bindings are wrapped in DoubleCheck so each is created only once.
   public AppComponent2(ActivityModule activityModule, AppComponentApi dependencies, ComponentConstructorMarker marker) {
      // Stored first so that the adapters created below can receive it. The constructor never
      // reads the marker argument, and it keeps the ActivityModule only inside the lambdas.
      this.dependencies = dependencies;
      // The method reference captures activityModule, so this raw source calls provideContext on
      // every get(). Only the wrapper applied next decides whether that happens more than once.
      Provider contextSource = (Provider) activityModule::provideContext;
      Object uninitialized = DoubleCheck.UNINITIALIZED;
      // The Context is cached, so every get() on prefsProvider sees the same instance.
      this.contextProvider = !(contextSource instanceof DoubleCheck) ? new DoubleCheck<>(contextSource) : contextSource;
      Provider activitySource = (Provider) activityModule::provideFragmentActivity;
      if (!(activitySource instanceof DoubleCheck)) {
         activitySource = new DoubleCheck<>(activitySource);
      }
      this.activityProvider = activitySource;
      // Combines the wrapped activity source with FpFactory's shared holder instance.
      // DualProviderFactory is used with the numbers 1, 2, 3, 4, 5 and 7, and each field built
      // from it gets a different one.
      DualProviderFactory cache = new DualProviderFactory(activitySource, FpFactory.Holder.INSTANCE, 3);
      this.cacheProvider = cache;
      // The lambda calls cache.get() only when the dialog host is first requested, not during
      // construction, and hands that DialogPresenter to provideNavigator. Almost every presenter
      // and task factory below takes contextHolderProvider.
      Provider dialogHost = (Provider) () -> activityModule.provideNavigator((DialogPresenter) cache.get());
      this.contextHolderProvider = !(dialogHost instanceof DoubleCheck) ? new DoubleCheck<>(dialogHost) : dialogHost;
      // securityProvider, utilsProvider and sessionProvider are plain adapters over dependencies.
      // Each get() calls one getter again and throws NullPointerException if it returns null, and
      // the adapters cache nothing themselves.
      this.securityProvider = new SecurityProvider(dependencies);
      this.utilsProvider = new UtilsAProvider(dependencies);
      // prefsProvider must come after contextProvider, securityProvider and utilsProvider. Java
      // passes each field's current value, so a field not yet assigned would be handed over as
      // null and would fail only when used.
      this.prefsProvider = new SwitchingProvider(this.contextProvider, this.securityProvider, this.utilsProvider, 20);
      this.sessionProvider = new ContextHolderProvider(dependencies);
      // Depends on prefsProvider, so it can only be built after it. SwitchingProvider numbers 20,
      // 21, 22 and 23 go to the bindings whose inputs are not the security, keystore and
      // repository triple.
      Provider repository = new SwitchingProvider(this.prefsProvider, this.utilsProvider, this.sessionProvider, 21);
      this.repositoryProvider = !(repository instanceof DoubleCheck) ? new DoubleCheck<>(repository) : repository;
      // DoubleCheck.of wraps the shared factory instance, so the BackgroundTaskExecutor it yields is
      // built once per component rather than once per request.
      this.executorProvider = DoubleCheck.of(ConfigSource.InstanceHolder.INSTANCE);
      // SingleDependencyProvider is reused with different inputs and trailing numbers. Here it
      // takes utilsProvider with 5; errorMessagesProvider uses applicationProvider with 8, and
      // analyticsTrackerProvider uses applicationProvider with 6.
      Provider headersInterceptor = new SingleDependencyProvider(this.utilsProvider, 5);
      this.headersInterceptorProvider = !(headersInterceptor instanceof DoubleCheck) ? new DoubleCheck<>(headersInterceptor) : headersInterceptor;
      // keystoreProvider, databaseProvider, httpProvider and homeProvider are further unwrapped
      // adapters. The last three are the first three inputs SmartSignRepositoryFactory receives.
      this.keystoreProvider = new UtilsProvider(dependencies);
      this.databaseProvider = new ExecutorProvider(dependencies);
      this.httpProvider = new RepositoryProvider(dependencies);
      this.homeProvider = new HomeProvider(dependencies);
      // The mapper chain is built bottom-up. apiPublicKeyMapper must exist before apiInfoMapper,
      // and both before the send-enrollment, customer-signature, activate and keys request
      // mappers, which take one or both of them.
      this.apiPublicKeyMapper = ApiPublicKeyMapper_Factory.create(ApiKeyInfoMapper_Factory.create());
      this.apiInfoMapper = ApiInfoMapper_Factory.create(this.apiPublicKeyMapper);
      this.apiRequestSendEnrollementMapper = ApiRequestSendEnrollementMapper_Factory.create(this.apiPublicKeyMapper, this.apiInfoMapper);
      this.apiResponseSendEnrollementCodeMapper = ApiResponseSendEnrollementCodeMapper_Factory.create(ApiCustomerChallengeMapper_Factory.create());
      this.apiRequestSendCustomerSignatureMapper = ApiRequestSendCustomerSignatureMapper_Factory.create(this.apiInfoMapper);
      this.apiRequestActivateMapper = ApiRequestActivateMapper_Factory.create(this.apiPublicKeyMapper, this.apiInfoMapper);
      // Leaf mapper factories such as ApiSessionInformationMapper_Factory are not kept in fields.
      // Each use calls create() itself.
      this.apiResponseActivateMapper = ApiResponseActivateMapper_Factory.create(ApiSessionInformationMapper_Factory.create(),
            ApiResponseActivateKeyMapper_Factory.create());
      this.apiRequestKeysMapper = ApiRequestKeysMapper_Factory.create(this.apiPublicKeyMapper);
      // The pagination mapper is stored first because apiResponseTransactionsMapper takes it,
      // along with an inline transaction mapper factory.
      this.apiResponseTransactionsPaginationMapper = ApiResponseTransactionsPaginationMapper_Factory.create(ApiResponseTransactionsPaginationLinkMapper_Factory.create());
      this.apiResponseTransactionsMapper = ApiResponseTransactionsMapper_Factory.create(ApiResponseTransactionMapper_Factory.create(),
            this.apiResponseTransactionsPaginationMapper);
      this.apiResponseSignTransactionMapper = ApiResponseSignTransactionMapper_Factory.create(ApiSessionInformationMapper_Factory.create(),
            ApiLinksMapper_Factory.create());
      this.apiResponseDeleteTransactionMapper = ApiResponseDeleteTransactionMapper_Factory.create(ApiLinksMapper_Factory.create());
      // Same ordering rule: the version mapper precedes apiResponseVersionControlMapper, which the
      // repository factory takes.
      this.apiResponseVersionControlVersionMapper = ApiResponseVersionControlVersionMapper_Factory.create(ApiResponseVersionControlPresentationTextMapper_Factory.create());
      this.apiResponseVersionControlMapper = ApiResponseVersionControlMapper_Factory.create(this.apiResponseVersionControlVersionMapper);
      // cryptoHelperProvider needs cipherProvider, signatureProvider and errorMessagesProvider,
      // and errorMessagesProvider in turn needs applicationProvider. All four must precede it,
      // with applicationProvider before errorMessagesProvider.
      this.cipherProvider = new CipherProvider(dependencies);
      this.signatureProvider = new SignatureProvider(dependencies);
      this.applicationProvider = new ApplicationProvider(dependencies);
      this.errorMessagesProvider = new SingleDependencyProvider(this.applicationProvider, 8);
      this.cryptoHelperProvider = new SwitchingProvider(this.cipherProvider, this.signatureProvider, this.errorMessagesProvider, 23);
      // This provider calls the PaginationMapper constructor on every get(), so it hands out a new
      // instance each time.
      this.paginationMapperProvider = (Provider) PaginationMapper::new;
      // Receives the three data-source adapters, every mapper built above plus several created
      // inline, then cryptoHelperProvider, the shared StorageSource instance and
      // paginationMapperProvider. It is not wrapped in DoubleCheck here, and most task providers
      // below take it as their third input.
      this.smartSignRepositoryProvider = new SmartSignRepositoryFactory(this.databaseProvider, this.httpProvider, this.homeProvider,
            this.apiRequestSendEnrollementMapper, this.apiResponseSendEnrollementCodeMapper, this.apiRequestSendCustomerSignatureMapper,
            ApiResponseSendCustomerSignatureMapper_Factory.create(), this.apiRequestActivateMapper, this.apiResponseActivateMapper,
            this.apiRequestKeysMapper, ApiResponseKeysMapper_Factory.create(), ApiResponseGetEnrollementNounceMapper_Factory.create(),
            ApiResponseRequestLoginChallengeMapper_Factory.create(), ApiRequestLoginMapper_Factory.create(),
            ApiResponseLoginMapper_Factory.create(), ApiResponseTransactionMapper_Factory.create(), this.apiResponseTransactionsMapper,
            ApiRequestSignTransactionMapper_Factory.create(), this.apiResponseSignTransactionMapper, this.apiResponseDeleteTransactionMapper,
            ApiRequestUpdateTokenMapper_Factory.create(), ApiResponseUpdateTokenMapper_Factory.create(),
            ApiResponseDisableEnrollmentMapper_Factory.create(), ApiResponseOAuthTokenMapper_Factory.create(),
            this.apiResponseVersionControlMapper, this.cryptoHelperProvider, StorageSource.InstanceHolder.INSTANCE,
            this.paginationMapperProvider);
      // These SwitchingProviders all take securityProvider, keystoreProvider and
      // smartSignRepositoryProvider and differ only in the trailing number. Across the
      // constructor, SwitchingProvider numbers 2 and 4 through 23 each appear once, so for these
      // fields the number is the only thing telling them apart.
      this.keyGenerationTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 8);
      this.keyPairTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 4);
      // oAuthTokenFetcherProvider has to be assigned before any ProviderFactory3, since each of
      // them takes it as its third input.
      this.oAuthTokenFetcherProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 14);
      // ProviderFactory3 is used fifteen times with the same six inputs in the same order, with
      // trailing numbers 0 to 14 each used once. As with SwitchingProvider, the number alone
      // distinguishes these fields.
      this.enrollmentRequestUseCaseProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 13);
      this.fingerprintHelperProvider = new ApplicationCacheProvider(dependencies);
      this.authRepositoryProvider = new FragmentActivityProvider(dependencies);
      // The same utilsProvider is passed in two argument slots, the ninth and the last, so both
      // receive the SessionStore adapter. Changing the provider in one slot means checking what
      // the factory expects in the other.
      Provider disconnectedLoginPresenter = new ProviderFactory(this.keyGenerationTaskProvider, this.keyPairTaskProvider, this.homeProvider,
            this.enrollmentRequestUseCaseProvider, this.sessionProvider, this.errorMessagesProvider, this.contextHolderProvider,
            this.fingerprintHelperProvider, this.utilsProvider, this.authRepositoryProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, 1);
      this.disconnectedLoginPresenterProvider = !(disconnectedLoginPresenter instanceof DoubleCheck) ? new DoubleCheck<>(disconnectedLoginPresenter) : disconnectedLoginPresenter;
      // analyticsTrackerProvider is read by several presenter factories, from the enrollment QR
      // presenter onward. It is therefore assigned before the first of them.
      this.analyticsTrackerProvider = new SingleDependencyProvider(this.applicationProvider, 6);
      Provider enrollmentQrPresenter = new SwitchingProvider(this.contextHolderProvider, this.errorMessagesProvider, this.analyticsTrackerProvider, 22);
      this.enrollmentQrPresenterProvider = !(enrollmentQrPresenter instanceof DoubleCheck) ? new DoubleCheck<>(enrollmentQrPresenter) : enrollmentQrPresenter;
      // publicKeyProvider and enrollmentServiceProvider are built ahead of enrollmentState, which
      // takes them as its first two inputs. publicKeyProvider is also read later by the PIN and
      // biometric enrollment factories.
      this.publicKeyProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 9);
      this.enrollmentServiceProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 12);
      // Shares its last two inputs and the utilsProvider slots with disconnectedLoginPresenter. The final
      // 0 selects a different binding from the same factory class.
      Provider enrollmentState = new ProviderFactory(this.publicKeyProvider, this.enrollmentServiceProvider, this.sessionProvider,
            this.homeProvider, this.contextHolderProvider, this.fingerprintHelperProvider, this.authRepositoryProvider, this.utilsProvider,
            this.errorMessagesProvider, this.analyticsTrackerProvider, this.oAuthTokenFetcherProvider, this.utilsProvider, 0);
      this.enrollmentStateProvider = !(enrollmentState instanceof DoubleCheck) ? new DoubleCheck<>(enrollmentState) : enrollmentState;
      // The result dispatcher, keyGenerationTask2, activate action and nounceRequestTask
      // providers, plus privateKeyFetchTaskProvider, all feed ProviderFactory4, so each must be
      // assigned before it.
      this.resultDispatcherProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 7);
      this.keyGenerationTask2Provider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 5);
      this.activateActionProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 1);
      this.nounceRequestTaskProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 5);
      this.privateKeyFetchTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 10);
      // ProviderFactory4 takes no trailing number and is the only binding built from that class
      // here. It mixes task providers with prefsProvider and cryptoHelperProvider, and again lists
      // utilsProvider twice.
      Provider pinEnrollmentPresenter = new ProviderFactory4(this.resultDispatcherProvider, this.keyGenerationTask2Provider, this.publicKeyProvider,
            this.cryptoHelperProvider, this.activateActionProvider, this.nounceRequestTaskProvider, this.privateKeyFetchTaskProvider,
            this.sessionProvider, this.homeProvider, this.utilsProvider, this.errorMessagesProvider, this.contextHolderProvider,
            this.authRepositoryProvider, this.fingerprintHelperProvider, this.prefsProvider, this.analyticsTrackerProvider,
            this.oAuthTokenFetcherProvider, this.utilsProvider);
      this.pinEnrollmentPresenterProvider = !(pinEnrollmentPresenter instanceof DoubleCheck) ? new DoubleCheck<>(pinEnrollmentPresenter) : pinEnrollmentPresenter;
      // BiometricEnrollmentFactory is the first consumer of keyManagerProvider and
      // enrollmentDataLoaderProvider. keyManagerProvider is read again by the enrollment presenter
      // factory.
      this.keyManagerProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 6);
      this.enrollmentDataLoaderProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 11);
      // Besides the shared task providers, it takes the signatureProvider adapter directly. It
      // also takes cryptoHelperProvider, which is itself built on that same adapter.
      Provider biometricEnrollment = new BiometricEnrollmentFactory(this.keyManagerProvider, this.activateActionProvider, this.publicKeyProvider,
            this.privateKeyFetchTaskProvider, this.enrollmentDataLoaderProvider, this.nounceRequestTaskProvider, this.signatureProvider,
            this.sessionProvider, this.homeProvider, this.cryptoHelperProvider, this.contextHolderProvider, this.authRepositoryProvider,
            this.prefsProvider, this.utilsProvider, this.fingerprintHelperProvider, this.errorMessagesProvider,
            this.analyticsTrackerProvider, this.oAuthTokenFetcherProvider, this.utilsProvider);
      this.biometricEnrollmentProvider = !(biometricEnrollment instanceof DoubleCheck) ? new DoubleCheck<>(biometricEnrollment) : biometricEnrollment;
      // accountTaskProvider is read by both DependencyFactory bindings, the step-four presenter
      // and the splash presenter, so it must precede the first of them.
      this.accountTaskProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 14);
      // tokenFetchTaskProvider uses only securityProvider and keystoreProvider, without the
      // repository.
      this.tokenFetchTaskProvider = new DualProviderFactory(this.securityProvider, this.keystoreProvider, 2);
      // completionTaskProvider is read only by the step-four presenter factory.
      this.completionTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 18);
      // DependencyFactory is used twice, with trailing 0 here and 1 for the splash presenter. The
      // two argument lists share several providers, but in different positions.
      Provider signStepFourPresenter = new DependencyFactory(this.utilsProvider, this.sessionProvider, this.authRepositoryProvider,
            this.accountTaskProvider, this.privateKeyFetchTaskProvider, this.completionTaskProvider, this.cryptoHelperProvider,
            this.contextHolderProvider, this.errorMessagesProvider, this.analyticsTrackerProvider, this.tokenFetchTaskProvider,
            this.oAuthTokenFetcherProvider, this.utilsProvider, 0);
      this.signStepFourPresenterProvider = !(signStepFourPresenter instanceof DoubleCheck) ? new DoubleCheck<>(signStepFourPresenter) : signStepFourPresenter;
      // The secret-key loader, private-key task and loader, sign-in operation and
      // read-transactions task built from here on are shared among the login, sign-transaction,
      // enrollment and change-password presenter factories.
      this.secretKeyLoaderProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 15);
      this.privateKeyTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 12);
      this.privateKeyLoaderProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 13);
      this.signInOperationProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 2);
      this.readTransactionsTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 17);
      this.loginChallengeUseCaseProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 10);
      this.loginTaskProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 9);
      // disableEnrollmentActionProvider is the last input the login presenter factory needs. The
      // sign-transaction, enrollment and change-password factories read it too.
      this.disableEnrollmentActionProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 4);
      // Every provider listed must be assigned above this line. The login presenter is cached, so
      // its inputs are fetched once.
      Provider loginPresenter = new CallbackHolderFactory(this.secretKeyLoaderProvider, this.privateKeyFetchTaskProvider,
            this.privateKeyTaskProvider, this.privateKeyLoaderProvider, this.prefsProvider, this.signInOperationProvider,
            this.readTransactionsTaskProvider, this.loginChallengeUseCaseProvider, this.loginTaskProvider, this.disableEnrollmentActionProvider,
            this.signatureProvider, this.utilsProvider, this.cryptoHelperProvider, this.contextHolderProvider,
            this.errorMessagesProvider, this.oAuthTokenFetcherProvider, this.utilsProvider);
      this.loginPresenterProvider = !(loginPresenter instanceof DoubleCheck) ? new DoubleCheck<>(loginPresenter) : loginPresenter;
      // callbackHolderProvider and versionCheckUseCaseProvider are assigned ahead of the splash
      // presenter factory, which takes both. callbackHolderProvider is also read by the
      // sign-transaction and enrollment factories.
      this.callbackHolderProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 16);
      this.versionCheckUseCaseProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 19);
      // Built from applicationProvider and utilsProvider, and unlike localeManager() it is not
      // cached.
      this.localeManagerProvider = new DualProviderFactory(this.applicationProvider, this.utilsProvider, 7);
      // Also takes localeManagerProvider, so the locale manager binding must be assigned before
      // this factory is created.
      Provider splashPresenter = new DependencyFactory(this.utilsProvider, this.authRepositoryProvider, this.fingerprintHelperProvider,
            this.callbackHolderProvider, this.privateKeyFetchTaskProvider, this.accountTaskProvider, this.cryptoHelperProvider,
            this.contextHolderProvider, this.versionCheckUseCaseProvider, this.errorMessagesProvider, this.localeManagerProvider,
            this.oAuthTokenFetcherProvider, this.utilsProvider, 1);
      this.splashPresenterProvider = !(splashPresenter instanceof DoubleCheck) ? new DoubleCheck<>(splashPresenter) : splashPresenter;
      // Built only from utilsProvider and contextHolderProvider, using DualProviderFactory number
      // 4.
      Provider onboardingPresenter = new DualProviderFactory(this.utilsProvider, this.contextHolderProvider, 4);
      this.onboardingPresenterProvider = !(onboardingPresenter instanceof DoubleCheck) ? new DoubleCheck<>(onboardingPresenter) : onboardingPresenter;
      // reportTaskProvider and sessionRepositoryProvider are built just before the transaction
      // list presenter, which takes them. transactionListViewModel2 reuses reportTaskProvider.
      this.reportTaskProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 6);
      this.sessionRepositoryProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 11);
      // Scheduler::new is an inline provider that constructs a new Scheduler on every get(). It
      // has no field, so no other binding shares it.
      Provider transactionListPresenter = new TenProviderFactory(this.reportTaskProvider, (Provider) Scheduler::new,
            this.sessionRepositoryProvider, this.contextHolderProvider, this.errorMessagesProvider, this.cryptoHelperProvider,
            this.utilsProvider, this.fingerprintHelperProvider, this.oAuthTokenFetcherProvider, this.utilsProvider, 1);
      this.transactionListPresenterProvider = !(transactionListPresenter instanceof DoubleCheck) ? new DoubleCheck<>(transactionListPresenter) : transactionListPresenter;
      // This binding has no inputs, so the constructor reference is wrapped with DoubleCheck.of
      // instead of the instanceof guard used elsewhere. HistoryFilterPresenter at the end follows
      // the same form.
      this.transactionSignPresenterProvider = DoubleCheck.of((Provider) TransactionSignPresenter::new);
      // resourceProvider, signTransactionUseCaseProvider and analyticsProvider are read only by
      // the sign-transaction presenter factory.
      this.resourceProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 7);
      this.signTransactionUseCaseProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 0);
      this.analyticsProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 3);
      // Takes the same two inputs as tokenFetchTaskProvider, but with number 1 instead of 2. This
      // one feeds the sign-transaction factory, while tokenFetchTaskProvider feeds the step-four
      // and enrollment factories.
      this.tokenFetcherProvider = new DualProviderFactory(this.securityProvider, this.keystoreProvider, 1);
      // EventBus::getDefault is passed as an inline provider, so each get() returns greenrobot
      // EventBus's process-wide default bus rather than a bus owned by this component.
      Provider signTransactionPresenter = new InjectingFactory(this.privateKeyFetchTaskProvider, this.privateKeyTaskProvider,
            this.privateKeyLoaderProvider, this.signInOperationProvider, this.readTransactionsTaskProvider,
            this.resourceProvider, this.secretKeyLoaderProvider, this.signTransactionUseCaseProvider, this.analyticsProvider,
            this.disableEnrollmentActionProvider, (Provider) EventBus::getDefault, this.prefsProvider, this.cryptoHelperProvider,
            this.utilsProvider, this.fingerprintHelperProvider, this.contextHolderProvider, this.errorMessagesProvider,
            this.signatureProvider, this.tokenFetcherProvider, this.callbackHolderProvider,
            this.oAuthTokenFetcherProvider, this.utilsProvider);
      this.signTransactionPresenterProvider = !(signTransactionPresenter instanceof DoubleCheck) ? new DoubleCheck<>(signTransactionPresenter) : signTransactionPresenter;
      // signedRequestTaskProvider is read only by the enrollment presenter factory that follows.
      this.signedRequestTaskProvider = new ProviderFactory3(this.securityProvider, this.keystoreProvider, this.oAuthTokenFetcherProvider,
            this.utilsProvider, this.contextHolderProvider, this.smartSignRepositoryProvider, 8);
      // Uses localeManagerProvider, nounceRequestTaskProvider and signedRequestTaskProvider.
      // Each must stay assigned before this line.
      Provider enrollmentPresenter = new ChangePasswordPresenterFactory(this.privateKeyFetchTaskProvider, this.privateKeyTaskProvider,
            this.privateKeyLoaderProvider, this.secretKeyLoaderProvider, this.keyManagerProvider, this.signInOperationProvider,
            this.readTransactionsTaskProvider, this.nounceRequestTaskProvider, this.signedRequestTaskProvider,
            this.disableEnrollmentActionProvider, this.tokenFetchTaskProvider, this.prefsProvider, this.cryptoHelperProvider,
            this.signatureProvider, this.homeProvider, this.callbackHolderProvider, this.errorMessagesProvider,
            this.utilsProvider, this.contextHolderProvider, this.localeManagerProvider, this.analyticsTrackerProvider,
            this.authRepositoryProvider, this.oAuthTokenFetcherProvider, this.utilsProvider);
      this.enrollmentPresenterProvider = !(enrollmentPresenter instanceof DoubleCheck) ? new DoubleCheck<>(enrollmentPresenter) : enrollmentPresenter;
      // ServiceFactory takes no trailing number and only nine providers, all built earlier. Its
      // result fills changePasswordPresenterProvider.
      Provider changePasswordPresenter = new ServiceFactory(this.secretKeyLoaderProvider, this.readTransactionsTaskProvider,
            this.privateKeyFetchTaskProvider, this.signInOperationProvider, this.disableEnrollmentActionProvider, this.utilsProvider,
            this.contextHolderProvider, this.cryptoHelperProvider, this.errorMessagesProvider);
      this.changePasswordPresenterProvider = !(changePasswordPresenter instanceof DoubleCheck) ? new DoubleCheck<>(changePasswordPresenter) : changePasswordPresenter;
      // biometricCheckTaskProvider, SwitchingProvider number 2, is read only by the
      // transactionListViewModel2 factory.
      this.biometricCheckTaskProvider = new SwitchingProvider(this.securityProvider, this.keystoreProvider, this.smartSignRepositoryProvider, 2);
      // Built from the same factory class as transactionListPresenter with a different argument order and
      // trailing number. The two lists are not interchangeable.
      Provider transactionListViewModel2 = new TenProviderFactory(this.privateKeyFetchTaskProvider, this.reportTaskProvider,
            this.biometricCheckTaskProvider, this.contextHolderProvider, this.errorMessagesProvider, this.utilsProvider,
            this.cryptoHelperProvider, this.fingerprintHelperProvider, this.oAuthTokenFetcherProvider, this.utilsProvider, 0);
      this.transactionListViewModel2Provider = !(transactionListViewModel2 instanceof DoubleCheck) ? new DoubleCheck<>(transactionListViewModel2) : transactionListViewModel2;
      // Unlike the other presenter bindings, it takes smartSignRepositoryProvider directly rather
      // than through a task provider, paired with contextHolderProvider.
      Provider transactionPresenter = new DualProviderFactory(this.smartSignRepositoryProvider, this.contextHolderProvider, 5);
      this.transactionPresenterProvider = !(transactionPresenter instanceof DoubleCheck) ? new DoubleCheck<>(transactionPresenter) : transactionPresenter;
      this.historyFilterPresenterProvider = DoubleCheck.of((Provider) HistoryFilterPresenter::new);
   }

   /**
    * Returns a Builder whose activityModule and dependencies fields start null and must be
    * assigned before build(). The null AppModule argument only selects the public constructor.
    */
   public static Builder builder() {
      return new Builder((AppModule)null);
   }

   /**
    * Builds a new LocaleManager on every call from the current Application and SessionStore. It
    * bypasses localeManagerProvider and the DualProviderFactory behind it.
    */
   public final LocaleManager localeManager() {
      Application application = this.dependencies.getApplication();
      // The same looked-up message is reused for both null checks, so the exception text does not
      // tell which getter returned null.
      String message = Strings2.table.lookup(2840);
      Objects.requireNonNull(application, message);
      SessionStore sessionStore = this.dependencies.getSessionStore();
      Objects.requireNonNull(sessionStore, message);
      // Reached only when both values are non-null, since Objects.requireNonNull throws
      // NullPointerException before this otherwise.
      return new LocaleManager(application, sessionStore);
   }

   /**
    * Like localeManager(), it creates a new ErrorMessages on each call instead of going through
    * errorMessagesProvider.
    */
   public final ErrorMessages errorMessages() {
      Application application = this.dependencies.getApplication();
      Objects.requireNonNull(application, Strings2.table.lookup(2838));
      return new ErrorMessages(application);
   }

   /**
    * The fields are public and this class has no setters, so callers assign them directly. Nothing
    * stops build() from being called more than once, and each call constructs a separate component
    * with its own providers.
    */
   public static final class Builder {
      public ActivityModule activityModule;
      public AppComponentApi dependencies;

      /**
       * Only reachable through the public constructor, which ignores its AppModule argument.
       */
      private Builder() {
      }

      public Builder(AppModule marker) {
         this();
      }

      public ComponentContract build() {
         // Each field is passed with its class to NonNullCheck.checkNotNull before the constructor
         // runs. The constructor itself stores dependencies without any null check.
         NonNullCheck.checkNotNull(this.activityModule, ActivityModule.class);
         NonNullCheck.checkNotNull(this.dependencies, AppComponentApi.class);
         // The marker argument only selects this constructor signature, and the constructor never
         // reads it.
         return new AppComponent2(this.activityModule, this.dependencies, (ComponentConstructorMarker)null);
      }
   }

   /**
    * Adapter behind authRepositoryProvider. Its get() returns dependencies.getAuthRepository(),
    * which presenter factories such as the enrollment, PIN and splash ones receive.
    */
   public static class FragmentActivityProvider implements Provider {
      public final AppComponentApi dependencies;

      @Override
      public Object get() {
         // Queried again on every get(), since nothing is cached in the adapter itself.
         AuthRepository authRepository = this.dependencies.getAuthRepository();
         // A null from dependencies becomes a NullPointerException here, with a message looked up
         // from Strings2.table. The failure therefore surfaces at the adapter rather than at a
         // later use.
         Objects.requireNonNull(authRepository, Strings2.table.lookup(6446));
         return authRepository;
      }

      public FragmentActivityProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }
   }

   /**
    * Adapter behind fingerprintHelperProvider, returning dependencies.getSettingsRepository().
    */
   public static class ApplicationCacheProvider implements Provider {
      public final AppComponentApi dependencies;

      @Override
      public Object get() {
         SettingsRepository settingsRepository = this.dependencies.getSettingsRepository();
         // Same null rule as the other adapters, and each adapter passes its own lookup index for
         // the message.
         Objects.requireNonNull(settingsRepository, Strings2.table.lookup(6485));
         return settingsRepository;
      }

      public ApplicationCacheProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }
   }

   /**
    * Asks dependencies for the Application on every get(). errorMessagesProvider,
    * analyticsTrackerProvider and localeManagerProvider are built on it.
    */
   public static class ApplicationProvider implements Provider {
      public final AppComponentApi dependencies;

      public ApplicationProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public Object get() {
         Application application = this.dependencies.getApplication();
         Objects.requireNonNull(application, Strings2.table.lookup(6412));
         return application;
      }
   }

   /**
    * Adapter behind signatureProvider. Its readers are cryptoHelperProvider and the biometric
    * enrollment, login, sign-transaction and enrollment presenter factories.
    */
   public static class SignatureProvider implements Provider {
      public final AppComponentApi dependencies;

      public SignatureProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public Object get() {
         // Returns whatever Signature object dependencies hands back; this adapter neither creates
         // nor initializes one.
         Signature signature = this.dependencies.getSignature();
         Objects.requireNonNull(signature, Strings2.table.lookup(4209));
         return signature;
      }
   }

   /**
    * Adapter behind cipherProvider, whose only consumer in this component is cryptoHelperProvider.
    */
   public static class CipherProvider implements Provider {
      public final AppComponentApi dependencies;

      public CipherProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public Object get() {
         Cipher cipher = this.dependencies.getCipher();
         Objects.requireNonNull(cipher, Strings2.table.lookup(6358));
         return cipher;
      }
   }

   /**
    * Adapter behind homeProvider, returning dependencies.getKeyStoreOperations(). The repository
    * factory and several presenter factories take it directly.
    */
   public static class HomeProvider implements Provider {
      public final AppComponentApi dependencies;

      @Override
      public Object get() {
         KeyStoreOperations keyStoreOperations = this.dependencies.getKeyStoreOperations();
         Objects.requireNonNull(keyStoreOperations, Strings2.table.lookup(4154));
         return keyStoreOperations;
      }

      public HomeProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }
   }

   /**
    * Adapter behind httpProvider, returning dependencies.getLocalDataSource().
    */
   public static class RepositoryProvider implements Provider {
      public final AppComponentApi dependencies;

      public RepositoryProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public Object get() {
         LocalDataSource localDataSource = this.dependencies.getLocalDataSource();
         Objects.requireNonNull(localDataSource, Strings2.table.lookup(4102));
         return localDataSource;
      }
   }

   /**
    * Adapter behind databaseProvider, returning dependencies.getApiService().
    */
   public static class ExecutorProvider implements Provider {
      public final AppComponentApi dependencies;

      @Override
      public Object get() {
         ApiService apiService = this.dependencies.getApiService();
         Objects.requireNonNull(apiService, Strings2.table.lookup(4122));
         return apiService;
      }

      public ExecutorProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }
   }

   /**
    * Adapter behind keystoreProvider; get() returns dependencies.getAppConfig() as a Callback.
    * That provider is the second input of each triple-based SwitchingProvider, each
    * ProviderFactory3 and both token DualProviderFactory bindings.
    */
   public static class UtilsProvider implements Provider {
      public final AppComponentApi dependencies;

      public UtilsProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public Object get() {
         Callback callback = this.dependencies.getAppConfig();
         Objects.requireNonNull(callback, Strings2.table.lookup(6435));
         return callback;
      }
   }

   /**
    * Adapter behind sessionProvider, returning dependencies.getEnrollmentStatus().
    */
   public static class ContextHolderProvider implements Provider {
      public final AppComponentApi dependencies;

      @Override
      public Object get() {
         EnrollmentStatus enrollmentStatus = this.dependencies.getEnrollmentStatus();
         Objects.requireNonNull(enrollmentStatus, Strings2.table.lookup(6462));
         return enrollmentStatus;
      }

      public ContextHolderProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }
   }

   /**
    * Adapter behind utilsProvider, returning dependencies.getSessionStore(). localeManager() calls
    * the same getter directly rather than going through this adapter.
    */
   public static class UtilsAProvider implements Provider {
      public final AppComponentApi dependencies;

      @Override
      public Object get() {
         SessionStore sessionStore = this.dependencies.getSessionStore();
         Objects.requireNonNull(sessionStore, Strings2.table.lookup(4225));
         return sessionStore;
      }

      public UtilsAProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }
   }

   /**
    * Adapter behind securityProvider; get() returns dependencies.getAppContext(). That provider is
    * the first input of the triple-based task bindings, each ProviderFactory3 and both token
    * DualProviderFactory bindings.
    */
   public static class SecurityProvider implements Provider {
      public final AppComponentApi dependencies;

      public SecurityProvider(AppComponentApi dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public Object get() {
         AppContext taskExecutor = this.dependencies.getAppContext();
         Objects.requireNonNull(taskExecutor, Strings2.table.lookup(4150));
         return taskExecutor;
      }
   }
}
