/*
 * Loads the stored private key and hands the outcome to the executor as a task: a KeyAssignTask
 * for a key, or an ErrorNotifyTask for a missing key or a ValidationException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.security.PrivateKey;

import javax.inject.Inject;

public final class PrivateKeyFetchTask extends AsyncUseCase {
   public AsyncUseCase.Callback<? super PrivateKey> callback;
   public SmartSignRepository keyStore;

   @Override
   public void execute() {
      try {
         PrivateKey privateKey = this.keyStore.keyStore.getPrivateKey();
         // A missing key is reported as ApiException2 2002, never as a null success.
         if (privateKey != null) {
            KeyAssignTask task = new KeyAssignTask(privateKey, this);
            this.executor.execute(task);
         } else {
            ApiException2 error = new ApiException2(2002, Res.strings.getString(5908));
            ErrorNotifyTask task = new ErrorNotifyTask(this, error);
            this.executor.execute(task);
         }
      } catch (ValidationException e) {
         ErrorNotifyTask task = new ErrorNotifyTask(this, e);
         this.executor.execute(task);
      }

   }

   /**
    * The callback is stored before taskCallback receives this task, so it is already set when the
    * task is passed on.
    */
   public final void setCallback(AsyncUseCase.Callback<? super PrivateKey> callback) {
      this.callback = callback;
      this.taskCallback.accept(this);
   }

   @Inject
   public PrivateKeyFetchTask(TaskExecutor appLifeCycle, unnamed.Callback settingsStore, SmartSignRepository keyStore) {
      super(appLifeCycle, settingsStore);
      // Each argument is checked for null only after the superclass constructor has run with the
      // first two.
      Intrinsics.checkNotNullParameter(appLifeCycle, Res.strings.getString(5905));
      Intrinsics.checkNotNullParameter(settingsStore, Res.strings.getString(5906));
      Intrinsics.checkNotNullParameter(keyStore, Res.strings.getString(5907));
      this.keyStore = keyStore;
   }
}
