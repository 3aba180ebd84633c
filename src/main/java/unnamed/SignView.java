package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.util.LinkedHashMap;

/**
 * The sign screen as its presenter drives it: the transaction card, the accept, cancel and done
 * buttons, the error states, and what the screen was opened with.
 */
public interface SignView extends ActivityHost {
    void enableLoading();

    void disableLoading();

    void closeScreen();

    void retry();

    void dismiss();

    void showMessage(String message);

    void showInfoMessage(String infoMessage);

    void showNotificationDenied();

    void showTimeoutError();

    void onBackPressed();

    void setCloseClickListener();

    void setCloseAction();

    void showTransactionContent();

    void showErrorState();

    void showUnrecoverableError(String errorMessage);

    void setHeader(String header);

    void showHeaders(LinkedHashMap<String, String> headers);

    void showFields(LinkedHashMap<String, String> fields);

    void showDoneButton();

    void hideCancelButton();

    void showCancelButton();

    void showAcceptButton();

    void showCardIcon();

    void showTransactionIcon();

    void showDocumentIcon();

    void showAuthorizationIcon();

    String getBiometricTitle();

    String getBiometricDescription();

    String getBiometricButtonLabel();

    String getErrorTitle();

    TransactionToken getRequest();

    Uri getIntentData();

    DialogMessage getTransactionArgument();

    Activity getActivity();
}
