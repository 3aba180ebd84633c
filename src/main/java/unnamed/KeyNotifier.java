package unnamed;

import javax.crypto.SecretKey;

public final class KeyNotifier implements Runnable {
   public KeyNotifier(SecretKeyLoader owner, SecretKey key) {
      this.owner = owner;
      this.key = key;
   }

   /**
    * Delivers the key to the owner's callback. The callback is checked and the key goes through
    * NullChecks.checkNotNull before onSuccess runs.
    */
   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.owner.callback;
      if (callback == null) {
         NullChecks.throwCustomError(Res.strings.get(4356));
         throw null;
      }
      SecretKey key = this.key;
      NullChecks.checkNotNull(key);
      callback.onSuccess(key);
   }

   public final SecretKeyLoader owner;
   public final SecretKey key;
}
