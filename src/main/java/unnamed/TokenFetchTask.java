package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

/**
 * Fetches the messaging token and reports it as a success or failure event, with this task as the
 * source.
 */
public final class TokenFetchTask extends AsyncUseCase
{
    public Callback<? super String> callback;

    @Override
    public void execute()
    {
        try
        {
            FirebaseMessaging.getInstance().b();

            // Takes the token task from the instance id if present, else via the messaging executor.
            final FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            final FirebaseInstanceIdInternal instanceId = messaging.b;
            final Task task;

            if (instanceId != null)
            {
                task = instanceId.a();
            }
            else
            {
                final TaskCompletionSource source = new TaskCompletionSource<>();
                messaging.h.execute(new com.google.firebase.messaging.f(messaging, source, 2));
                task = source.a;
            }

            task.addOnSuccessListener(new OnSuccessListener<String>()
                    {
                        @Override
                        public void onSuccess(final String data)
                        {
                            // Success is delivered through post, while failures go through the
                            // executor.
                            post(new CallbackRunnable2(TokenFetchTask.this, data));
                        }
                    })
                    .addOnFailureListener(new OnFailureListener()
                    {
                        @Override
                        public final void onFailure(final Exception ex)
                        {
                            // Handles failures of the token task itself, after it has started.
                            executor.execute(new TokenFailureEvent(TokenFetchTask.this, ex));
                        }
                    });
        }
        catch (final Exception ex)
        {
            // Exceptions thrown while starting the fetch are reported the same way as task
            // failures, so callers see a single failure path.
            this.executor.execute(new TokenFailureEvent(this, ex));
        }
    }

    @Inject
    public TokenFetchTask(final AppContext context, final unnamed.Callback config)
    {
        super(context, config);
    }
}
