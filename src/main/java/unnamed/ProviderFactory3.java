/*
 * Builds one of several objects on demand for dependency injection, choosing which by an integer
 * index fixed at construction. The constructor taking a NetworkModule sets the index to 15, so get
 * always returns an HttpClient that the module assembles from the five providers' values. The
 * indexed constructor takes six providers, and the last one, stored in module, supplies a
 * SmartSignRepository. On each call, get calls get on every provider its branch needs, in the
 * order zqProvider, rmProvider, xiProvider, resourceProvider, eaProvider and then module, and
 * passes the results to the selected constructor.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class ProviderFactory3 implements Provider
{
    /**
     * Selects the branch of get: 0 through 14 each pick a constructed class, and every other
     * value, including the 15 set by the module constructor, takes the HttpClient branch.
     */
    public final int index;
    /**
     * Typed Object because it holds a NetworkModule after the first constructor and a Provider
     * after the second. get casts it to whichever its branch expects, so the HttpClient branch
     * needs a NetworkModule and the numbered branches need a Provider.
     */
    public final Object module;
    /**
     * In the HttpClient branch these five supply, in order, a Boolean, the headers interceptor,
     * the API error interceptor, the auth interceptor and the logging interceptor. In the numbered
     * branches they supply the app context, callback, OAuth token fetcher, session store and
     * dialog host.
     */
    public final Provider zqProvider;
    public final Provider rmProvider;
    public final Provider xiProvider;
    public final Provider resourceProvider;
    public final Provider eaProvider;

    /**
     * Fixing the index at 15 means get always takes the default branch and asks this module for
     * the HttpClient.
     */
    public ProviderFactory3(final NetworkModule module, final Provider zqProvider,
                            final Provider rmProvider, final Provider xiProvider,
                            final Provider resourceProvider, final Provider eaProvider)
    {
        this.index = 15;
        this.module = module;
        this.zqProvider = zqProvider;
        this.rmProvider = rmProvider;
        this.xiProvider = xiProvider;
        this.resourceProvider = resourceProvider;
        this.eaProvider = eaProvider;
    }

    /**
     * The index must name the wanted class, and module here must be the provider of the
     * SmartSignRepository rather than a NetworkModule, because the numbered branches call get on
     * it.
     */
    public ProviderFactory3(final Provider zqProvider, final Provider rmProvider,
                            final Provider xiProvider, final Provider resourceProvider,
                            final Provider eaProvider, final Provider module, final int index)
    {
        this.index = index;
        this.zqProvider = zqProvider;
        this.rmProvider = rmProvider;
        this.xiProvider = xiProvider;
        this.resourceProvider = resourceProvider;
        this.eaProvider = eaProvider;
        this.module = module;
    }

    @Override
    public Object get()
    {
        switch (this.index)
        {
            default:
            {
                // Each provider value is cast to the matching parameter type of provideHttpClient.
                // A provider yielding another type fails with ClassCastException before the module
                // is called.
                final HttpClient httpClient = ((NetworkModule)this.module).provideHttpClient(
                    (Boolean) this.zqProvider.get(), (HeadersInterceptor) this.rmProvider.get(),
                    (ApiErrorInterceptor) this.xiProvider.get(), (AuthInterceptor) this.resourceProvider.get(),
                    (LoggingInterceptor) this.eaProvider.get());

                // A null client from the module raises NullPointerException carrying the message
                // from z.f.a(5912) instead of being handed to the injector.
                return Objects.requireNonNull(httpClient, z.f.a(5912));
            }
            case 14:
            {
                // Every numbered branch except 11 passes the same six values in the same order to
                // its class's constructor, so changing one constructor's signature affects only
                // its own branch.
                return new AccountTask((AppContext) this.zqProvider.get(),
                    (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                    (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                    (SmartSignRepository) ((Provider) this.module).get());
            }
            case 13:
            {
                return new EnrollmentRequestUseCase((AppContext) this.zqProvider.get(),
                    (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                    (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                    (SmartSignRepository) ((Provider) this.module).get());
            }
            case 12:
            {
                return new EnrollmentService((AppContext) this.zqProvider.get(),
                    (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                    (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                    (SmartSignRepository) ((Provider) this.module).get());
            }
            // Unlike its neighbours, this branch builds its object from the repository alone, so
            // for index 11 the five other providers are never called.
            case 11:
            {
                // Only the repository is used here.
                return new SessionRepository((SmartSignRepository) ((Provider) this.module).get());
            }
            case 10:
            {
                return new LoginChallengeUseCase((AppContext) this.zqProvider.get(),
                    (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                    (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                    (SmartSignRepository) ((Provider) this.module).get());
            }
            case 9:
            {
                return new LoginTask((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 8:
            {
                return new SignedRequestTask((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 7:
            {
                return new ResourceProvider((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 6:
            {
                return new ReportTask((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 5:
            {
                return new NounceRequestTask((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 4:
            {
                return new DisableEnrollmentAction((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 3:
            {
                return new Analytics((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 2:
            {
                return new SignInOperation((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 1:
            {
                return new ActivateAction((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
            case 0:
            {
                return new SignTransactionUseCase((AppContext) this.zqProvider.get(),
                        (Callback) this.rmProvider.get(), (OAuthTokenFetcher) this.xiProvider.get(),
                        (SessionStore) this.resourceProvider.get(), (DialogHost) this.eaProvider.get(),
                        (SmartSignRepository) ((Provider) this.module).get());
            }
        }
    }
}
