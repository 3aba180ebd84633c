/*
 * Continues enrollment once an earlier step delivers a SecretKey. onSuccess encrypts the value
 * loaded from the presenter's session store with that key and stores the result under keyAlias
 * through PinValidator. It then starts key generation with a KeyGenCallback carrying this
 * callback's key pair and session id. On either path, failures clear loading, hide progress and
 * show a mapped error dialog. The exception is error code 1025 from storing, which starts
 * re-enrollment instead of showing the dialog.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Objects;

import javax.crypto.SecretKey;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;

public final class KeyExchangeCallback implements AsyncUseCase.Callback {
   public final EnrollmentPresenter owner;
   public final String keyAlias;
   public final PrivateKey privateKey;
   public final PublicKey publicKey;
   public final String sessionId;

   @Override
   public void onSuccess(Object object) {
      // The unchecked cast requires the delivered result to be a SecretKey; anything else throws
      // ClassCastException before any state changes.
      SecretKey key = (SecretKey)object;
      NullChecks.checkParameterNotNull(key, Strings2.resources.getString(7295));
      EncryptedValue value = this.owner.sessionStore.loadEncryptedValue();
      String encryptedCode = this.owner.cipher.encrypt(value, key, Strings2.resources.getString(7296));

      try {
         // The encrypted code is stored before key generation starts. If storing throws
         // ApiException2, key generation never begins and loading is cleared.
         PinValidator.Companion.store(this.keyAlias, encryptedCode, this.owner.sessionStore);
         EnrollmentPresenter presenter = this.owner;
         PrivateKey privateKey = this.privateKey;
         PublicKey publicKey = this.publicKey;
         String sessionId = this.sessionId;
         Objects.requireNonNull(presenter);
         NullChecks.checkParameterNotNull(privateKey, Strings2.resources.getString(7297));
         NullChecks.checkParameterNotNull(publicKey, Strings2.resources.getString(7298));
         NullChecks.checkParameterNotNull(sessionId, Strings2.resources.getString(7299));
         presenter.keyGenerator.generate(new KeyGenCallback(presenter, privateKey, publicKey, sessionId));
      } catch (ApiException2 error) {
         // Loading is cleared and progress hidden before branching, so both re-enrollment and the
         // error dialog start with the UI idle.
         ActivityHost.Defaults.setLoading(this.owner.getActivityHost(), false, 1, null);
         this.owner.getActivityHost().hideProgress();
         if(error.errorCode == 1025) {
            EnrollmentPresenter presenter = this.owner;
            // Re-enrollment uses the presenter's own session id and alias rather than this
            // callback's fields, and the OpenSplashAction it receives is built from this callback.
            presenter.reenroll(presenter.dialogHost, presenter.sessionStore, presenter.sessionId, presenter.keyAlias, presenter.cipher, new OpenSplashAction(this));
         } else {
            EnrollmentPresenter presenter = this.owner;
            // Only the mapped message is supplied; the remaining literal arguments are
            // placeholders for the dialog's default parameters.
            DialogHost.Defaults.showTextWithDefaults$default(presenter.dialogHost, presenter.errorMapper.map(error), null, null, 0, 0, null, 62, null);
         }
      }

   }

   @Override
   public void onError(ApiException2 error) {
      // A failure before any key exists gets the same cleanup and dialog, with no 1025 check, so
      // re-enrollment is never started from here.
      NullChecks.checkParameterNotNull(error, Strings2.resources.getString(7300));
      ActivityHost.Defaults.setLoading(this.owner.getActivityHost(), false, 1, null);
      this.owner.getActivityHost().hideProgress();
      EnrollmentPresenter presenter = this.owner;
      DialogHost.Defaults.showTextWithDefaults$default(presenter.dialogHost, presenter.errorMapper.map(error), null, null, 0, 0, null, 62, null);
   }

   public KeyExchangeCallback(EnrollmentPresenter owner, String keyAlias, PrivateKey privateKey, PublicKey publicKey, String sessionId) {
      this.owner = owner;
      this.keyAlias = keyAlias;
      this.privateKey = privateKey;
      this.publicKey = publicKey;
      this.sessionId = sessionId;
   }
}
