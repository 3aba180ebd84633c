/*
 * Wires the splash presenter by hand. The constructor only builds provider objects from the
 * activity module and the app-wide component, then links them into a mapper graph, a repository
 * and the presenter. The real objects are made later, on the first get() of
 * splashPresenterProvider or errorHandlerProvider. Builder checks both inputs before the
 * constructor runs. piracyChecker and keyboardChecker read the application and session store from
 * appComponent on each call.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import javax.inject.Provider;

import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiCustomerChallengeMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiInfoMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiKeyInfoMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiLinksMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiPublicKeyMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestActivateMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestKeysMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestLoginMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendCustomerSignatureMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSendEnrollementMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestSignTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiRequestUpdateTokenMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseActivateKeyMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseActivateMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDeleteTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseDisableEnrollmentMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseGetEnrollementNounceMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseKeysMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseLoginMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseOAuthTokenMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseRequestLoginChallengeMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendCustomerSignatureMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSendEnrollementCodeMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseSignTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsPaginationLinkMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseTransactionsPaginationMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseUpdateTokenMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlPresentationTextMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiResponseVersionControlVersionMapper_Factory;
import mobile.santander.de.smartsign.data.datasources.network.models.mappers.ApiSessionInformationMapper_Factory;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * The splash screen's component, wired by hand in the constructor. It takes the app-wide bindings
 * from appComponent and builds the splash presenter with its tasks over one SmartSignRepository.
 * Bindings wrapped in DoubleCheck are built once per component; the others on every get().
 */
public final class SplashComponent {
    /**
     * Set first in the constructor, because the presenter lambda and keyboardChecker read it
     * later.
     */
    public final AppComponentApi appComponent;
    /**
     * Holds the navigator that the presenter receives as its error handler. The same provider is
     * passed to accountTask, so both share one navigator.
     */
    public Provider<DialogHost> errorHandlerProvider;
    /**
     * Built lazily: its lambda runs on the first get(), after the constructor has set every local
     * it captures.
     */
    public Provider<ExtendedService> splashPresenterProvider;

    public SplashComponent(ActivityModule activityModule, AppComponentApi appComponent) {
        this.appComponent = appComponent;
        // A method reference, so each get() asks activityModule again instead of keeping one
        // activity.
        Provider<FragmentActivity> activity = activityModule::provideFragmentActivity;
        // The trailing numbers passed to these generic factories choose what each one builds.
        // Where a result is used, its cast shows the type.
        Provider dialogPresenter = new DualProviderFactory(activity, FpFactory.Holder.INSTANCE, 3);
        // The dialog presenter is fetched only when the navigator is first built, not while the
        // constructor runs.
        this.errorHandlerProvider = DoubleCheck.of(() -> activityModule.provideNavigator((DialogPresenter) dialogPresenter.get()));
        // These four references call appComponent on each get(); nothing is read from it during
        // construction.
        Provider<AppContext> executor = appComponent::getAppContext;
        Provider<Callback> runner = appComponent::getAppConfig;
        Provider<SessionStore> sessionStore = appComponent::getSessionStore;
        Provider<Application> application = appComponent::getApplication;
        Provider errorMessages = new SingleDependencyProvider(application, 8);
        // Takes the cipher and signature references and the errorMessages provider. The presenter
        // later casts its result to CryptoHelper.
        Provider cryptoHelper = new SwitchingProvider((Provider) appComponent::getCipher, (Provider) appComponent::getSignature, errorMessages, 23);

        // The mappers as the activities' component wires them.
        Provider apiPublicKeyMapper = ApiPublicKeyMapper_Factory.create(ApiKeyInfoMapper_Factory.create());
        // apiPublicKeyMapper and apiInfoMapper are each one provider, handed to several request
        // mappers below, so those mappers share their inputs.
        Provider apiInfoMapper = ApiInfoMapper_Factory.create(apiPublicKeyMapper);
        // Inner mappers are created first because the outer factory takes them as arguments.
        Provider transactionsPaginationMapper = ApiResponseTransactionsPaginationMapper_Factory.create(ApiResponseTransactionsPaginationLinkMapper_Factory.create());
        Provider versionMapper = ApiResponseVersionControlVersionMapper_Factory.create(ApiResponseVersionControlPresentationTextMapper_Factory.create());
        // The arguments are positional and are all Provider or raw Provider, so swapping two
        // mappers would still compile but would wire the wrong one into the repository.
        Provider repository = DoubleCheck.of(new SmartSignRepositoryFactory((Provider) appComponent::getApiService,
                (Provider) appComponent::getLocalDataSource, (Provider) appComponent::getKeyStoreOperations,
                ApiRequestSendEnrollementMapper_Factory.create(apiPublicKeyMapper, apiInfoMapper),
                ApiResponseSendEnrollementCodeMapper_Factory.create(ApiCustomerChallengeMapper_Factory.create()),
                ApiRequestSendCustomerSignatureMapper_Factory.create(apiInfoMapper), ApiResponseSendCustomerSignatureMapper_Factory.create(),
                ApiRequestActivateMapper_Factory.create(apiPublicKeyMapper, apiInfoMapper),
                ApiResponseActivateMapper_Factory.create(ApiSessionInformationMapper_Factory.create(), ApiResponseActivateKeyMapper_Factory.create()),
                ApiRequestKeysMapper_Factory.create(apiPublicKeyMapper), ApiResponseKeysMapper_Factory.create(),
                ApiResponseGetEnrollementNounceMapper_Factory.create(), ApiResponseRequestLoginChallengeMapper_Factory.create(),
                ApiRequestLoginMapper_Factory.create(), ApiResponseLoginMapper_Factory.create(), ApiResponseTransactionMapper_Factory.create(),
                ApiResponseTransactionsMapper_Factory.create(ApiResponseTransactionMapper_Factory.create(), transactionsPaginationMapper),
                ApiRequestSignTransactionMapper_Factory.create(),
                ApiResponseSignTransactionMapper_Factory.create(ApiSessionInformationMapper_Factory.create(), ApiLinksMapper_Factory.create()),
                ApiResponseDeleteTransactionMapper_Factory.create(ApiLinksMapper_Factory.create()), ApiRequestUpdateTokenMapper_Factory.create(),
                ApiResponseUpdateTokenMapper_Factory.create(), ApiResponseDisableEnrollmentMapper_Factory.create(),
                ApiResponseOAuthTokenMapper_Factory.create(), ApiResponseVersionControlMapper_Factory.create(versionMapper), cryptoHelper,
                StorageSource.InstanceHolder.INSTANCE, PaginationMapper::new));

        // Every SwitchingProvider here gets the same executor, runner and repository; only the
        // trailing number differs. This one yields the object later cast to OAuthTokenFetcher.
        Provider oAuthTokenFetcher = new SwitchingProvider(executor, runner, repository, 14);
        // Gets the same navigator and repository providers as the presenter, so the account task
        // reports through the same error handler.
        Provider accountTask = new ProviderFactory3(executor, runner, oAuthTokenFetcher, sessionStore, this.errorHandlerProvider, repository, 14);
        // The lambda calls keyboardChecker() and reads this.errorHandlerProvider. Both are ready
        // by then, because DoubleCheck runs the lambda only on the first get().
        this.splashPresenterProvider = DoubleCheck.of(() -> {
            // The SwitchingProviders made inline are each used for a single get(). Since the
            // lambda runs once, each of those tasks is built once per component.
            ExtendedService presenter = new ExtendedService(sessionStore.get(), appComponent.getAuthRepository(),
                    appComponent.getSettingsRepository(), (CallbackHolder) new SwitchingProvider(executor, runner, repository, 16).get(),
                    (PrivateKeyFetchTask) new SwitchingProvider(executor, runner, repository, 10).get(), (AccountTask) accountTask.get(),
                    (CryptoHelper) cryptoHelper.get(), this.errorHandlerProvider.get(),
                    (VersionCheckUseCase) new SwitchingProvider(executor, runner, repository, 19).get(),
                    (ErrorMessages) errorMessages.get(), keyboardChecker());
            // Set after construction, as for every BaseStep.
            presenter.session = (OAuthTokenFetcher) oAuthTokenFetcher.get();
            // Takes a second get() from the session store provider instead of reusing the value
            // given to the constructor.
            presenter.storage = sessionStore.get();
            return presenter;
        });
    }

    /**
     * Set both Builder fields, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The error texts the base activity shows.
     */
    public final ErrorMessages piracyChecker() {
        // Unlike keyboardChecker, this method throws NullPointerException when the application is
        // null, before ErrorMessages is built.
        Application application = appComponent.getApplication();
        Objects.requireNonNull(application);
        return new ErrorMessages(application);
    }

    /**
     * The base activity's LocaleManager; a new one on every call.
     */
    public final LocaleManager keyboardChecker() {
        // There is no null check here; whatever appComponent returns goes straight to the
        // LocaleManager.
        return new LocaleManager(appComponent.getApplication(), appComponent.getSessionStore());
    }

    /**
     * Both fields must be set before build().
     */
    public static final class Builder {
        /**
         * Public fields that callers assign directly; there are no setters.
         */
        public AppComponentApi appComponent;
        public ActivityModule activityModule;

        /**
         * Runs NonNullCheck on each field, the module first, then constructs the component with
         * both.
         */
        public SplashComponent build() {
            NonNullCheck.checkNotNull(this.activityModule, ActivityModule.class);
            NonNullCheck.checkNotNull(this.appComponent, AppComponentApi.class);
            return new SplashComponent(this.activityModule, this.appComponent);
        }
    }
}
