package unnamed;

/**
 * Navigation of the signed-out screens.
 */
public interface LoggedOutNavigation {
    void showLogin();

    void showOverview();

    void openExternalPage();
}
