/*
 * Asynchronous use case that deletes the current Firebase Cloud Messaging token. On success it
 * posts a TokenFetchSuccess bound to this fetcher. A task failure, or an exception thrown while
 * starting the deletion, is wrapped in a FailureNotifier and run on the inherited executor.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import javax.inject.Inject;

public final class TokenFetcher extends AsyncUseCase {
    public AsyncUseCase.Callback<? super UnitResult> callback;

    @Inject
    public TokenFetcher(AppContext taskExecutor, unnamed.Callback postExecutionThread) {
        super(taskExecutor, postExecutionThread);
        NullChecks.checkParameterNotNull(taskExecutor, Strings.resources.get(2200));
        NullChecks.checkParameterNotNull(postExecutionThread, Strings.resources.get(2201));
    }

    @Override
    public void execute() {
        try {
            // deleteToken returns a task right away; the listeners attached below run once it
            // completes.
            Task task = FirebaseMessaging.getInstance().deleteToken();
            task.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    // The task yields no value, so the cast Void result is ignored.
                    Void unused = (Void) result;
                    TokenFetcher fetcher = TokenFetcher.this;
                    fetcher.post(new TokenFetchSuccess(fetcher));
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public final void onFailure(Exception e) {
                    TokenFetcher fetcher = TokenFetcher.this;
                    FailureNotifier failure = new FailureNotifier(fetcher, e);
                    Objects.requireNonNull(fetcher);
                    // Failures go straight to the executor, while success goes through post.
                    fetcher.executor.execute(failure);
                }
            });
        } catch (Exception exception) {
            FailureNotifier failure = new FailureNotifier(this, exception);
            this.executor.execute(failure);
        }
    }
}
