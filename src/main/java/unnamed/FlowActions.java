package unnamed;

/**
 * What the menu of the signed-in and signed-out screens can do.
 */
public interface FlowActions {
    void returnToSplash();

    void openSettings();

    void openTerms();

    void openPrivacy();

    void openHelp();

    void openNotifications();

    void goBack();
}
