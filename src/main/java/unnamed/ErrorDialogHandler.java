/*
 * Handles error dialogs, with ErrorDialogUtils supplying the shared flows behind them.
 * showErrorDialog maps a flow event to a title and message, shows them, and on click runs the
 * thunk and restarts at the splash screen. Other helpers reset the session before a
 * too-many-bad-attempts dialog, or register listeners on transaction-read and private-key-fetch
 * tasks. showErrorDialogWithDefaults fills omitted arguments from a bit mask before passing them
 * on to the handler.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Objects;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

public interface ErrorDialogHandler<V> {
    void showErrorDialog(DialogHost dialogHost, SessionStore sessionStore, Activity activity, FlowEvent flowEvent, Thunk<UnitResult> thunk);

    public final class ErrorDialogUtils {
        /**
         * Keys are cleared before the listener is attached. This method does not start the task;
         * it only registers what runs when the read finishes.
         */
        public static void clearKeysAndReadTransactions(ErrorDialogHandler errorDialogHandler, DialogHost dialogHost, SessionStore sessionStore, ReadTransactionsTask readTransactionsTask, final Thunk onSuccess) {
            sessionStore.clearKeys();
            readTransactionsTask.setListener(new TransactionsReadListener(errorDialogHandler, dialogHost, onSuccess));
        }

        public static void showTooManyBadAttemptsError(ErrorDialogHandler errorDialogHandler, DialogHost dialogHost, SessionStore sessionStore, final Thunk thunk) {
            // Session state is reset and every open dialog is dismissed first, so the bad-attempts
            // message is the only dialog left and later steps see no stale keys.
            sessionStore.resetAll();
            dialogHost.dismissAll();
            dialogHost.showErrorMessage(R.string.error_title_1025_l2_key_too_many_bad_attempts, R.string.error_description_1025_l2_key_too_many_bad_attempts, new DialogDismissListener2(thunk));
        }

        public static <V> void handlePrivateKeyFetch(ErrorDialogHandler<? super V> errorDialogHandler, DialogHost dialogHost, SessionStore sessionStore, PrivateKeyFetchTask privateKeyFetchTask, DisableEnrollmentAction disableEnrollmentAction, CryptoHelper cryptoHelper, Thunk<UnitResult> thunk) {
            // The open dialog is dismissed before the callback is registered; the callback
            // receives everything it needs to handle the fetched key or disable enrollment.
            dialogHost.dismissCurrent();
            privateKeyFetchTask.setCallback(new PrivateKeyResultHandler(errorDialogHandler, sessionStore, cryptoHelper, dialogHost, disableEnrollmentAction, thunk));
        }

        public static <V> void showErrorDialog(ErrorDialogHandler<? super V> errorDialogHandler, DialogHost dialogHost, SessionStore sessionStore, final Activity activity, FlowEvent errorEvent, final Thunk<UnitResult> thunk) {
            Pair titleAndMessage;
            if (errorEvent != null) {
                // The mapping depends on the enum's declaration order: ordinal 0 is the invalid
                // SSL signature, 1 an expired session, 2 forbidden enrollment. Reordering
                // FlowEvent constants changes which text is shown.
                int ordinal = errorEvent.ordinal();
                if (ordinal == 0) {
                    titleAndMessage = new Pair<>(R.string.error_title_1028_invalid_ssl_certificate_signature, R.string.error_description_1028_invalid_ssl_certificate_signature);
                } else if (ordinal == 1) {
                    titleAndMessage = new Pair<>(R.string.error_title_1030_session_expired, R.string.error_description_1030_session_expired);
                } else if (ordinal == 2) {
                    titleAndMessage = new Pair<>(R.string.error_title_1032_enrollment_forbidden, R.string.error_description_1032_enrollment_forbidden);
                } else {
                    titleAndMessage = null;
                }
            } else {
                titleAndMessage = null;
            }
            if (titleAndMessage != null) {
                // The thunk runs before the restart, and the restart is skipped when no activity
                // was given.
                dialogHost.showErrorMessage(((Number) titleAndMessage.first).intValue(), ((Number) titleAndMessage.second).intValue(), new DialogHost.SingleButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        thunk.invoke();
                        if (activity != null) {
                            SplashActivity.navigator.restart(activity);
                        }
                    }
                });
                return;
            }
            // With a null or unmapped event, no dialog appears; the thunk runs and the app
            // restarts at once.
            thunk.invoke();
            if (activity == null) {
                return;
            }
            SplashActivity.navigator.restart(activity);
        }

        // Bit 8 of the mask defaults the flow event, bit 16 the thunk.
        public static void showErrorDialogWithDefaults(ErrorDialogHandler errorDialogHandler, DialogHost dialogHost, SessionStore sessionStore, Activity activity, FlowEvent flowEvent, Thunk thunk, int mask, Object marker) {
            if ((mask & 8) != 0) {
                flowEvent = null;
            }
            if ((mask & 16) != 0) {
                // Example: mask 24 sets both bits, so flowEvent becomes null and the thunk
                // invalidates the session; all other arguments pass through unchanged.
                thunk = new SessionResetThunk(sessionStore);
            }
            errorDialogHandler.showErrorDialog(dialogHost, sessionStore, activity, flowEvent, thunk);
        }

        /**
         * Default thunk: clears the shared migrationDone flag, invalidates the session and returns
         * UnitResult.
         */
        private static final class SessionResetThunk extends Lambda implements Thunk {

            private final SessionStore sessionStore;

            public SessionResetThunk(SessionStore sessionStore) {
                super(0);
                this.sessionStore = sessionStore;
            }

            @Override
            public Object invoke() {
                // Fails with NullPointerException if the companion is missing, before the static
                // flag is written.
                Objects.requireNonNull(SessionStore.companion);
                SessionStore.migrationDone = false;
                this.sessionStore.invalidateSession();
                return UnitResult.INSTANCE;
            }
        }
    }
}
