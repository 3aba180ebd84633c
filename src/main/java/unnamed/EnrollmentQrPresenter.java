/*
 * Presents the QR enrollment screen. It routes menu choices to the bound view, turns failures into
 * dialogs, guards a two-button override dialog and parses query strings into decoded maps. The
 * view field must be set before any method that uses it runs, because none of them checks it for
 * null. Dialogs go through the injected DialogHost and texts through ErrorMessages, and a success
 * also logs an analytics event before it reaches the view. The two boolean flags are shared
 * between showOverrideDialog and the callbacks of the dialog it opens.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.DialogInterface;

import java.net.URLDecoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class EnrollmentQrPresenter implements ErrorDialogHandler<TransactionView3>, MenuDialogFragment.MenuListener {
    /**
     * Bound from outside this class, and every view call below reads it without a null check.
     */
    public TransactionView3 view;

    /**
     * Cleared only when the override dialog's positive button is pressed; nothing here sets it
     * true.
     */
    public boolean awaitingDecision;
    /**
     * True while the override dialog is open, so repeated calls to showOverrideDialog don't stack
     * a second dialog; either button resets it.
     */
    public boolean overrideShown;

    public final DialogHost dialogs;
    public final ErrorMessages errorMapper;
    public final AnalyticsTracker analytics;

    static {
        new EnrollmentQrPresenter.Companion(null);
    }

    @Inject
    public EnrollmentQrPresenter(DialogHost dialogs, ErrorMessages errorMapper, AnalyticsTracker analytics) {
        this.dialogs = dialogs;
        this.errorMapper = errorMapper;
        this.analytics = analytics;
    }

    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore sessionStore, Activity activity, FlowEvent flowEvent, Thunk<UnitResult> function0) {
        // Passes this presenter in as the handler, so the shared helper can call back into it.
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, sessionStore, activity, flowEvent, function0);
    }

    @Override
    public void onMenuItemSelected(int item) {
        // Codes 1 to 5 and 7 each map to one view action; 6 and any other code do nothing.
        switch(item) {
        case 1:
            this.view.showLoading();
            break;
        case 2:
            this.view.hideDialog();
            break;
        case 3:
            this.view.navigateBack();
            break;
        case 4:
            this.view.openTerms();
            break;
        case 5:
            this.view.openPrivacy();
            break;
        case 6:
        default:
            break;
        case 7:
            this.view.openSettings();
            break;
        }

    }

    /**
     * Parses a raw query string into a map of decoded key-value pairs.
     * @param query the query string
     * @return the decoded key-value pairs
     */
    public final Map<String, String> parseQuery(String query) {
        // Any Throwable raised inside is rethrown unchanged through sneakyThrow, such as
        // UnsupportedEncodingException for an unknown charset name, so callers get checked
        // exceptions without a throws clause.
        try {
            // LinkedHashMap keeps keys in order of first appearance. A repeated key keeps that
            // first position but takes the value from its last entry.
            LinkedHashMap<String, String> result = new LinkedHashMap<>();
            // The split pattern, the key-value separator and the charset name all come from the
            // string table, not from literals.
            String msg = Strings2.resources.get(1938);
            Regex regex = new Regex(msg);
            List<String> parts = regex.split(query, 0);
            Collection trimmed;
            // drop trailing empty parts
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());

                // Walks backward from the end to the last part that is not empty. Example: for
                // parts [a, b, "", ""], previous() returns "", "", then b at index 1; nextIndex()
                // is then 1, so take keeps 2 parts, [a, b]. If every part is empty, the result is
                // the empty list.
                while(true) {
                    if (!iterator.hasPrevious()) {
                        trimmed = EmptyList.INSTANCE;
                        break;
                    }

                    String part = iterator.previous();
                    if (part.length() != 0) {
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            } else {
                trimmed = EmptyList.INSTANCE;
            }

            Object[] array = trimmed.toArray(new String[0]);
            String[] entries = (String[]) array;
            // With no entries left, the loop is skipped and an empty map is returned.
            int count = entries.length;

            for(int index = 0; index < count; ++index) {
                String entry = entries[index];
                msg = Strings2.resources.get(1940);
                // Only the first separator splits, so a value may contain more of them. An entry
                // without one is taken as a key with an empty value.
                int separatorIndex = StringsKt.indexOf(entry, msg, 0, false);
                String encoded = separatorIndex < 0 ? entry : entry.substring(0, separatorIndex);
                msg = Strings2.resources.get(1942);
                // URLDecoder turns plus signs into spaces and percent escapes into characters; a
                // malformed escape throws IllegalArgumentException, which leaves the method.
                String key = URLDecoder.decode(encoded, msg);
                // Everything after the first separator is the value, so an entry that ends in the
                // separator also gets an empty value.
                encoded = separatorIndex < 0 ? "" : entry.substring(separatorIndex + 1);
                // The same charset name decodes both the key and the value.
                msg = URLDecoder.decode(encoded, msg);
                result.put(key, msg);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void onEnrollmentSuccess(final String twoFaToken) {
        // The success event is logged before the view is updated.
        SignNavigation.launchWithBundle(this.analytics, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_QR_SUCCESS);
        this.view.showError(twoFaToken);
    }

    public final void showMessage(ApiException2 throwable) {
        // Only the detail message is passed here; the other arguments take the helper's defaults.
        DialogHost.DialogDefaults.showTextWithDefaults(this.dialogs, this.errorMapper.getDetailMessage(throwable), null, null, 0, 0, null, 62, null);
    }

    public final void handleFailure(ApiException2 failure) {
        DialogHost dialogHost;
        String title;
        String message;
        String cancelLabel;
        // Code 1020 opens a two-button dialog with camera-permission labels and a settings action.
        // Codes 1033 to 1035 swap the failure for one with the same code and a fixed message from
        // the string table. Any other code shows its own detail message.
        switch(failure.errorCode) {
        case 1020:
            dialogHost = this.dialogs;
            title = this.errorMapper.getTitle(failure);
            message = this.errorMapper.getDetailMessage(failure);
            cancelLabel = this.view.getStringById(R.string.error_no_camera_permission_button_cancel);
            // The positive button's callback receives this presenter.
            dialogHost.showConfirmation(title, message, cancelLabel, this.view.getStringById(R.string.error_no_camera_permission_button_go_to_settings), new GoToSettingsCallback(this));
            break;
        case 1033:
            failure = new ApiException2(1033, Strings2.resources.get(1947));
            this.showMessage(failure);
            break;
        case 1034:
            failure = new ApiException2(1034, Strings2.resources.get(1948));
            this.showMessage(failure);
            break;
        case 1035:
            failure = new ApiException2(1035, Strings2.resources.get(1949));
            this.showMessage(failure);
            break;
        default:
            this.showMessage(failure);
        }

    }

    public final void showOverrideDialog(final String twoFaToken) {
        // Returns at once while a dialog from an earlier call is still open.
        if (!this.overrideShown) {
            this.overrideShown = true;
            this.dialogs.showConfirmationRes(R.string.enrollment_override_dialog_title, R.string.enrollment_override_dialog_message, R.string.enrollment_override_dialog_negative, R.string.enrollment_override_dialog_positive, new DialogHost.TwoButtonListener() {
                @Override
                    public void onPositive(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                       // Positive clears both flags and stops there. Negative, below, completes
                       // the enrollment with the token captured by this call.
                       EnrollmentQrPresenter.this.awaitingDecision = false;
                       EnrollmentQrPresenter.this.overrideShown = false;
                    }

                @Override
                    public void onNegative(DialogInterface dialog) {
                       EnrollmentQrPresenter.this.overrideShown = false;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                       // The token is the one passed to the showOverrideDialog call that opened
                       // this dialog.
                       EnrollmentQrPresenter.this.onEnrollmentSuccess(twoFaToken);
                    }

            });
        }

    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original Throwable propagates
        // as it is. The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
