/*
 * Requests the Firebase Cloud Messaging registration token asynchronously and reports the outcome.
 * A received token is wrapped in CallbackRunnable2 and handed to post. A failure, whether reported
 * by the task or thrown while starting it, is wrapped in TokenFailureEvent and run on the
 * inherited executor.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

public final class TokenFetchTask extends AsyncUseCase
{
    public Callback<? super String> callback;

    @Override
    public void execute()
    {
        // Exceptions thrown while obtaining the instance or registering the listeners take the
        // same failure path as a failed task, so callers see a single error route.
        try
        {
            final Task task = FirebaseMessaging.getInstance().getToken();

            task.addOnSuccessListener(new OnSuccessListener<String>()
                    {
                        @Override
                        public void onSuccess(final String data)
                        {
                            post(new CallbackRunnable2(TokenFetchTask.this, data));
                        }
                    })
                    .addOnFailureListener(new OnFailureListener()
                    {
                        @Override
                        public final void onFailure(final Exception ex)
                        {
                            executor.execute(new TokenFailureEvent(TokenFetchTask.this, ex));
                        }
                    });
        }
        catch (final Exception ex)
        {
            this.executor.execute(new TokenFailureEvent(this, ex));
        }
    }

    @Inject
    public TokenFetchTask(final AppContext context, final unnamed.Callback config)
    {
        super(context, config);
    }
}
