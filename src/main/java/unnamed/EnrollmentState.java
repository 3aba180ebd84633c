package unnamed;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of enrollment step one: the customer signature (TAN) for the challenge that the
 * enrollment request returned. Next checks the input, generates the device key and sends the
 * signature with its public key to the server.
 */
public final class EnrollmentState implements ErrorDialogHandler<EnrollmentScreen> {

    public final PublicKeyProvider enrollmentUseCase;
    public final EnrollmentService enrollmentService;
    public final EnrollmentStatus status;
    public final KeyStoreOperations keyStore;
    public final DialogHost dialogs;
    public final SettingsRepository deviceInfo;
    public final AuthRepository tokenStore;
    public final SessionStore settings;
    public final ErrorMessages errorMessages;
    public final AnalyticsTracker analytics;
    public OAuthTokenFetcher tokenFetcher;
    public SessionStore sessionStore;

    /**
     * Event parameters sent with the TAN success and failure events.
     */
    public final Bundle trackingParams = new Bundle();

    public EnrollmentScreen view;

    /**
     * The customer signature typed in step one, kept once it passed validation.
     */
    public String signature;

    @Inject
    public EnrollmentState(PublicKeyProvider enrollmentUseCase, EnrollmentService enrollmentService, EnrollmentStatus status,
                           KeyStoreOperations keyStore, DialogHost dialogs, SettingsRepository deviceInfo, AuthRepository tokenStore,
                           SessionStore settings, ErrorMessages errorMessages, AnalyticsTracker analytics) {
        this.enrollmentUseCase = enrollmentUseCase;
        this.enrollmentService = enrollmentService;
        this.status = status;
        this.keyStore = keyStore;
        this.dialogs = dialogs;
        this.deviceInfo = deviceInfo;
        this.tokenStore = tokenStore;
        this.settings = settings;
        this.errorMessages = errorMessages;
        this.analytics = analytics;
    }

    @Override
    public void showErrorDialog(DialogHost dialogs, SessionStore settings, Activity activity, FlowEvent event, Thunk<UnitResult> onFailure) {
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogs, settings, activity, event, onFailure);
    }
}
