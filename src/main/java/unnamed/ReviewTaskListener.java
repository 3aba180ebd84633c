/*
 * Handles completion of a review-info Task for OnboardingPresenter. Half a second after
 * completion, on the main thread, it either passes the ReviewInfo to the presenter's view to start
 * the review flow or shows a confirmation dialog. The dialog uses the review strings and is
 * followed by presenter.markSeen(). onFinished is only handed to the dialog listener; the success
 * path does not use it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mobile.santander.de.smartsign.R;

public final class ReviewTaskListener<ResultT> implements OnCompleteListener {
    public final OnboardingPresenter host;
    public final Thunk onFinished;

    public ReviewTaskListener(OnboardingPresenter presenter, Thunk callback) {
        super();
        this.host = presenter;
        this.onFinished = callback;
    }

    @Override
    public final void onComplete(Task completedTask) {
        NullChecks.checkParameterNotNull(completedTask, Strings2.StringResources.get(3780));
        // A Handler on the main looper keeps the view and dialog calls on the main thread
        // whichever thread completes the task; 500L is the delay in milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                String checkMessage = Strings2.StringResources.get(1394);
                NullChecks.checkNotNullFormatted(completedTask, checkMessage);
                completedTask.isSuccessful();
                Logger3 logger = LogUtils.logger;
                NullChecks.checkNotNullFormatted(completedTask, checkMessage);
                // When isSuccessful() is true, the result from getResult() goes to the review flow; otherwise the
                // fallback dialog is shown.
                if(completedTask.isSuccessful()) {
                    DetailListener view = ReviewTaskListener.this.host.view;
                    if(view == null) {
                        // A presenter without a view throws, so the review is never requested.
                        NullChecks.throwCustomError(Strings2.StringResources.get(1396));
                        throw null;
                    }

                    NullChecks.checkNotNullFormatted(completedTask, checkMessage);
                    Object reviewInfo = completedTask.getResult();
                    // A successful task with a null result throws here instead of reaching
                    // requestReview.
                    NullChecks.checkNotNullFormatted(reviewInfo, Strings2.StringResources.get(1395));
                    view.requestReview((ReviewInfo)reviewInfo);
                }
                else {
                    ReviewTaskListener<ResultT> listener = ReviewTaskListener.this;
                    OnboardingPresenter presenter = listener.host;
                    Thunk onFinished = listener.onFinished;
                    presenter.navigator.showConfirmationRes(R.string.review_app_title, R.string.review_app_message, R.string.review_app_later_button, R.string.review_app_confirm_button, new ReviewDialogListener(onFinished));
                    presenter.markSeen();
                }

            }
        }, 500L);
    }
}
