package unnamed;

/**
 * Navigation between the screens of the signed-in area.
 */
public interface LoggedInNavigation {
    void showMainScreen();

    void showHistory();

    void openExternalPage();

    void showOverview();
}
