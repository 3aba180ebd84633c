package unnamed;

/**
 * What the forgot-password screen asks of its host activity.
 */
public interface ForgotPasswordNavigator {
    void goBack();

    void openPasswordLink();
}
