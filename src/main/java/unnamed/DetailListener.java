package unnamed;

import com.google.android.play.core.review.ReviewInfo;

import mobile.santander.de.smartsign.presentation.base.BaseActivity;

/**
 * The home activity as its screens and the onboarding presenter see it: menu and navigation
 * actions, opening a transaction or a message to sign, the review prompt and the logout
 * confirmation.
 */
public interface DetailListener extends FlowActions, LoggedInNavigation {
    BaseActivity getBaseActivity();

    void openSignTransactionWithData(TransactionToken tokenObject);

    void openSignTransaction(DialogMessage dialogMessage);

    void requestReviewFlow();

    void requestReview(ReviewInfo reviewInfo);

    void confirmLogout();

    void navigateBack();
}
