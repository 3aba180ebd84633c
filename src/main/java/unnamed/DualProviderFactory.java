package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

/**
 * One Provider class for the bindings built from two dependencies; id selects which object get()
 * builds. Every call builds a new instance.
 */
public final class DualProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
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
                return new AuthInterceptor((KeyStoreOperations) first.get(), (CryptoHelper) second.get());
            case 3: {
                DialogPresenter presenter = new DialogPresenter((FragmentActivity) first.get());
                presenter.dialogFragment = (LoadingDialogFragment) second.get();
                return presenter;
            }
            case 6:
                return new SettingsStorage((SharedPreferences) first.get(), (SharedPreferences) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
