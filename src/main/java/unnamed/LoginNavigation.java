package unnamed;

/**
 * What the login fragment asks of its host activity: the home screen after login, the menu and
 * the forgotten-password screen.
 */
public interface LoginNavigation {
    void navigateToHome();

    void showDialog();

    void openForgotPassword();
}
