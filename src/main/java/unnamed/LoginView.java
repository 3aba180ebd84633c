package unnamed;

/**
 * The login activity as the screen the login presenter leaves once a session is open.
 */
public interface LoginView {
    void navigateToDashboard();
}
