/*
 * Handles the dialog in enrollment that asks for input before a key exchange. A positive press
 * only navigates back. Submitted input is validated and then runs an ExchangeCallback through the
 * presenter's taskRunner, using the held key pair and alias. An ApiException2 clears the busy
 * state and navigates back. It then either reopens the enrollment prompt for code 1025 or shows
 * the mapped error message.
 */
package unnamed;

import android.content.DialogInterface;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Objects;

public final class KeyGenerationDialogListener implements DialogHost.InputListener {
    public final PrivateKey privateKey;
    public final PublicKey publicKey;
    public final String alias;
    public final EnrollmentPresenter owner;

    @Override
    public void onPositive(DialogInterface dialog) {
        Logger3 logger = LogUtils.logger;
        this.owner.requireView().navigateBack();
    }

    @Override
    public void onInput(DialogInterface dialog, String input) {
        // The dialog is dismissed before validation, whatever the outcome.
        this.owner.requireView().dismissCurrent();
        EnrollmentPresenter presenter = this.owner;
        PrivateKey privateKey = this.privateKey;
        PublicKey publicKey = this.publicKey;
        String alias = this.alias;
        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(privateKey, z.f.a(2004));
        NullChecks.checkParameterNotNull(publicKey, z.f.a(2005));
        NullChecks.checkParameterNotNull(alias, z.f.a(2006));

        try {
            // An ApiException2 from validation or from starting the exchange goes to the catch
            // below; other exceptions propagate to the dialog caller.
            PinValidator.Companion.validate(input);
            presenter.taskRunner.run(new ExchangeCallback(presenter, input, privateKey, publicKey, alias));
        } catch (ApiException2 error) {
            ScreenView view = presenter.view;
            // The presenter must still have a view attached; a null view is reported through
            // throwCustomError, and execution does not continue.
            if (view == null) {
                NullChecks.throwCustomError(z.f.a(2007));
                throw null;
            }

            // Turns the busy indicator off before navigating away, so the screen is not left in a
            // busy state after the failure.
            ActivityHost.Defaults.setBusy(view, false, 1, null);
            view = presenter.view;
            if (view == null) {
                NullChecks.throwCustomError(z.f.a(2007));
                throw null;
            }

            view.navigateBack();
            // Code 1025 reopens the enrollment prompt with an exit action; any other code shows
            // the text that errorMessages maps from the error.
            if (error.errorCode == 1025) {
                presenter.showEnrollmentPrompt(presenter.activity, presenter.config, presenter.repository, presenter.keyManager, presenter.session, new ExitEnrollmentAction(presenter));
            } else {
                DialogHost.Defaults.showTextWithDefaults(presenter.activity, presenter.errorMessages.messageFor(error), null, null, 0, 0, null, 62, null);
            }
        }

    }

    public KeyGenerationDialogListener(EnrollmentPresenter owner, PrivateKey privateKey, PublicKey publicKey, String alias) {
        this.owner = owner;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.alias = alias;
    }
}
