/*
 * Builds one of two list steps on demand from ten injected providers, with id choosing which. Each
 * get() builds a new step: it asks the first eight providers for constructor arguments, then sets
 * the step's session and storage from the last two. The same provider slot feeds a different type
 * depending on id, so providers must match the id the factory was created with, or the casts fail.
 */
package unnamed;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Provider for the two list presenters built from ten dependencies; id selects which one get()
 * builds. The first eight go to the constructor, the last two to the BaseStep fields.
 */
public final class TenProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider dialogHost;
    public final Provider errorMessages;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider settingsRepository;
    public final Provider tokenFetcher;
    public final Provider storage;
    public final int id;

    public TenProviderFactory(Provider first, Provider second, Provider third, Provider dialogHost, Provider errorMessages, Provider sixth,
            Provider seventh, Provider settingsRepository, Provider tokenFetcher, Provider storage, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialogHost = dialogHost;
        this.errorMessages = errorMessages;
        this.sixth = sixth;
        this.seventh = seventh;
        this.settingsRepository = settingsRepository;
        this.tokenFetcher = tokenFetcher;
        this.storage = storage;
        this.id = id;
    }

    @Override
    public Object get() {
        BaseStep step;
        // Only id 0 builds the view model; every other id builds the presenter. Slots one to three
        // and six to seven change meaning between branches (for example, first is a key-fetch task
        // here and a report task below).
        if (this.id == 0) {
            step = new TransactionListViewModel2((PrivateKeyFetchTask) this.first.get(), (ReportTask) this.second.get(),
                    (BiometricCheckTask) this.third.get(), (DialogHost) this.dialogHost.get(), (ErrorMessages) this.errorMessages.get(),
                    (SessionStore) this.sixth.get(), (CryptoHelper) this.seventh.get(), (SettingsRepository) this.settingsRepository.get());
        } else {
            step = new TransactionListPresenter((ReportTask) this.first.get(), (Scheduler) this.second.get(),
                    (SessionRepository) this.third.get(), (DialogHost) this.dialogHost.get(), (ErrorMessages) this.errorMessages.get(),
                    (CryptoHelper) this.sixth.get(), (SessionStore) this.seventh.get(), (SettingsRepository) this.settingsRepository.get());
        }
        // Set after construction, so the step's constructor cannot see session or storage yet.
        step.session = (OAuthTokenFetcher) this.tokenFetcher.get();
        step.storage = (SessionStore) this.storage.get();
        return step;
    }
}
