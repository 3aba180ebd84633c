package unnamed;

import mobile.santander.de.smartsign.presentation.base.BaseActivity;

/**
 * The splash screen as its presenter sees it: the screens it can route to and the texts it falls
 * back on.
 */
public interface SplashView extends ActivityHost {
    void openDisconnected(String description, Boolean primaryFlag, Boolean secondaryFlag);

    void openHome();

    void openLogin();

    void openMain(DialogMessage dialogMessage);

    void openSignTransaction(TransactionToken token);

    String getGenericErrorTitle();

    String getOkText();

    String getGenericErrorDescription();

    BaseActivity getActivity();

    void finish();
}
