/*
 * When run, hands a login challenge response to the use case's success callback. The response is
 * checked for null first, so a null response fails before the callback is reached.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge;

public final class LoginChallengeRunnable implements Runnable {
   public final LoginChallengeUseCase useCase;
   public final ResponseRequestLoginChallenge challenge;

   public LoginChallengeRunnable(LoginChallengeUseCase useCase, ResponseRequestLoginChallenge challenge) {
      this.useCase = useCase;
      this.challenge = challenge;
   }

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.useCase.getCallback();
      ResponseRequestLoginChallenge challenge = this.challenge;
      NullChecks.checkNotNull(challenge);
      callback.onSuccess(challenge);
   }
}
