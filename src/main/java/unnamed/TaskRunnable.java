/*
 * Packs one of three deferred actions into a single Runnable. Each constructor overload fixes kind
 * and fills the three Object fields, and run casts them back according to kind. Kind 0 hands an
 * intent to a messaging service and then completes a task. Kind 1 forwards a failure to an
 * ApiCallback. Kind 2 forwards a response unless the underlying call was canceled.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.IOException;
import java.util.Objects;

/**
 * Runs one of three deferred callbacks, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
   public final int kind;
   /**
    * Holds the first constructor argument, whatever its type; input and text hold the second and
    * third.
    */
   public final Object percentage;
   public final Object input;
   public final Object text;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         EnhancedIntentService service = (EnhancedIntentService) this.percentage;
         Intent intent = (Intent) this.input;
         TaskCompletionSource completionSource = (TaskCompletionSource) this.text;
         Objects.requireNonNull(service);
         try {
            service.handleIntent(intent);
         } finally {
            completionSource.setResult(null);
         }
         return;
      }
      case 1: {
         CallAdapterFactory.ExecutorCall.DelegateCallback callback = (CallAdapterFactory.ExecutorCall.DelegateCallback) this.percentage;
         ApiCallback apiCallback = (ApiCallback) this.input;
         Throwable error = (Throwable) this.text;
         apiCallback.onFailure(callback.this$0, error);
         return;
      }
      default: {
         CallAdapterFactory.ExecutorCall.DelegateCallback callback = (CallAdapterFactory.ExecutorCall.DelegateCallback) this.percentage;
         ApiCallback apiCallback = (ApiCallback) this.input;
         Outcome outcome = (Outcome) this.text;
         boolean canceled = callback.this$0.delegate.isCanceled();
         CallAdapterFactory.ExecutorCall call = callback.this$0;
         // Cancellation is checked when the runnable runs, not when it was built, so a call
         // canceled meanwhile reports an IOException instead of its outcome.
         if (canceled) {
            apiCallback.onFailure(call, new IOException(Strings2.resources.get(1967)));
         } else {
            apiCallback.onResponse(call, outcome);
         }
         return;
      }
      }

   }

   public TaskRunnable(final CallAdapterFactory.ExecutorCall.DelegateCallback var1, final ApiCallback var2, final Throwable var3) {
      this.kind = 1;
       this.percentage = var1;
       this.input = var2;
       this.text = var3;
   }

   public TaskRunnable(final CallAdapterFactory.ExecutorCall.DelegateCallback var1, final ApiCallback var2, final Outcome var3) {
      this.kind = 2;
       this.percentage = var1;
       this.input = var2;
       this.text = var3;
   }

   public TaskRunnable(final EnhancedIntentService var1, final Intent var2, final TaskCompletionSource var3) {
      this.kind = 0;
       this.percentage = var1;
       this.input = var2;
       this.text = var3;
   }
}
