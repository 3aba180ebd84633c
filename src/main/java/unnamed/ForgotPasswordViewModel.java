package unnamed;

import javax.inject.Inject;

/**
 * State of the forgot-password screen. The screen only shows information and links, so there is
 * nothing to hold.
 */
public final class ForgotPasswordViewModel {
    @Inject
    public ForgotPasswordViewModel() {
    }
}
