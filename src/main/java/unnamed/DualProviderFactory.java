/*
 * Builds one of eight objects, chosen by id 0 to 7, from two wrapped providers. Each get asks
 * first and second for their dependencies anew and casts them to the types the chosen constructor
 * needs.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * One Provider class for the bindings built from two dependencies; id selects which object get()
 * builds. Every call builds a new instance.
 */
public final class DualProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    /**
     * Fixed at construction; an id outside 0 to 7 makes every get throw AssertionError.
     */
    public final int id;

    public DualProviderFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // first and second fill the constructor arguments in that order, so each provider
                // must yield the type its slot is cast to, or get throws ClassCastException.
                return new AuthInterceptor((KeyStoreOperations) first.get(), (CryptoHelper) second.get());
            case 1:
                return new TokenFetcher((AppContext) first.get(), (Callback) second.get());
            case 2:
                return new TokenFetchTask((AppContext) first.get(), (Callback) second.get());
            case 3: {
                DialogPresenter presenter = new DialogPresenter((FragmentActivity) first.get());
                // Case 3 sets the dialog fragment on the presenter after construction, not through
                // the constructor.
                presenter.dialogFragment = (LoadingDialogFragment) second.get();
                return presenter;
            }
            case 4:
                return new OnboardingPresenter((SessionStore) first.get(), (DialogHost) second.get());
            case 5:
                return new TransactionPresenter((SmartSignRepository) first.get(), (DialogHost) second.get());
            case 6:
                // Both providers yield SharedPreferences, so only the order of first and second
                // decides which one SettingsStorage gets in which slot.
                return new SettingsStorage((SharedPreferences) first.get(), (SharedPreferences) second.get());
            case 7:
                return new LocaleManager((Application) first.get(), (SessionStore) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
