/*
 * Listens for a Play services Task to finish and, once it completes, tells the presenter through
 * onReviewFlowCompleted, whether the task succeeded or failed.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteCallback<ResultT> implements OnCompleteListener {
   public final OnboardingPresenter callback;

   public CompleteCallback(OnboardingPresenter callback) {
      this.callback = callback;
   }

   @Override
   public final void onComplete(Task task) {
      NullChecks.checkParameterNotNull(task, Res.strings.get(3234));
      task.isSuccessful();
      Logger3 logger = LogUtils.logger;
      this.callback.onReviewFlowCompleted();
   }
}
