package unnamed;

import javax.inject.Provider;

/**
 * The main fragment's component: the transaction list presenter comes from the activity
 * component built over the same module and application component.
 */
public final class DaggerMainAppComponent {
    public final Provider<TransactionListPresenter> presenterProvider;

    public DaggerMainAppComponent(ActivityModule navigator, AppComponentApi appComponentApi) {
        this.presenterProvider = new AppComponent2(navigator, appComponentApi, null).transactionListPresenterProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields must be set before build().
     */
    public static final class Builder {
        public AppComponentApi appComponentApi;
        public ActivityModule navigator;

        public DaggerMainAppComponent build() {
            NonNullCheck.checkNotNull(this.navigator, ActivityModule.class);
            NonNullCheck.checkNotNull(this.appComponentApi, AppComponentApi.class);
            return new DaggerMainAppComponent(this.navigator, this.appComponentApi);
        }
    }
}
