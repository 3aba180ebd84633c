/*
 * Callback run after a key-generation step. On success it passes the generated private key, the
 * captured key pair and the alias to the owner's storeKeyPair. Any failure becomes an error
 * dialog, and the failure is first caught into a Result3 value, then sorted by type and error
 * code.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class KeyGenCallback implements AsyncUseCase.Callback {
  public final EnrollmentPresenter owner;
  public final PrivateKey privateKey;
  public final PublicKey publicKey;
  public final String alias;

  @Override
  public void onSuccess(Object result) {
    PrivateKey generatedKey = (PrivateKey) result;
    NullChecks.checkParameterNotNull(generatedKey, z.f.a(3521));

    // Success is held as UnitResult.INSTANCE and failure as a Failure value, so the single
    // exceptionOrNull check below handles both outcomes.
    Object value;
    try {
      Result3.Companion companion = Result3.companion;
      this.owner.storeKeyPair(privateKey, generatedKey, publicKey, alias);
      value = UnitResult.INSTANCE;
    }
    catch (Throwable t) {
      Result3.Companion companion = Result3.companion;
      value = ErrorHandler.createFailure(t);
    }

    Throwable exception = Result3.exceptionOrNull(value);
    if (exception != null) {
      if (exception instanceof ApiException2) {
        // Code 1030 takes its own route: progress is cleared, the stored session value is removed
        // and the session-expired dialog is shown instead of the generic error.
        if (((ApiException2) exception).errorCode == 1030) {
          EnrollmentPresenter.setInProgress(this.owner, false);
          this.owner.sessionStore.storeOrRemove(null);
          EnrollmentPresenter presenter = this.owner;
          ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHost, presenter.sessionStore, presenter.getView().getActivity(), FlowEvent.SESSION_EXPIRED, null, 16, null);
          return;
        } else {
          this.onError((ApiException2) exception);
          return;
        }
      } else {
        // Other throwables are wrapped as ApiException2 with code 0. They use their own message,
        // or a fixed fallback text when that message is null.
        String message = exception.getMessage();
        if (message == null) {
          message = z.f.a(3522);
        }

        this.onError(new ApiException2(0, message));
      }
    }
  }

  @Override
  public void onError(ApiException2 error) {
    NullChecks.checkParameterNotNull(error, z.f.a(3523));
    // Dismisses loading and steps back. Then it shows a dialog with the text that errorMapper
    // derives from the error.
    ActivityHost.LoadableDefaults.dismissWithDefaults(this.owner.getView(), false, 1, null);
    this.owner.getView().navigateBack();
    EnrollmentPresenter presenter = this.owner;
    DialogHost host = presenter.dialogHost;
    DialogMessage message = this.owner.errorMapper.toMessage(error);
    DialogHost.DialogDefaults.showTextWithDefaults(host, message, null, null, 0, 0, null, 62, null);
  }

  public KeyGenCallback(EnrollmentPresenter presenter, PrivateKey privateKey, PublicKey publicKey, String alias) {
    super();
    this.owner = presenter;
    this.privateKey = privateKey;
    this.publicKey = publicKey;
    this.alias = alias;
  }

}
