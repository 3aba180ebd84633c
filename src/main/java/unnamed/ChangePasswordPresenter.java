/*
 * Handles the change-password step. handleChangePassword checks that the PIN and its confirmation
 * match and pass validateEmail, saves the encrypted value in SessionStore, then takes one of two
 * paths. When a backup secret is stored it registers a ChangeEmailPasswordRequestResponseCallback
 * on the async runner; otherwise it resets the view, clears loading and shows the success dialog.
 * An ApiException2 with code 1025 goes to authorize, which delegates to
 * ErrorDialogHandler.ErrorDialogUtils with a FingerprintFallbackTask, and any other code shows the
 * mapped detail text. The view field must be assigned before these methods run, because each read
 * of it throws UninitializedPropertyAccessException while it is null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class ChangePasswordPresenter implements ErrorDialogHandler<TransactionView> {

	public final SecretKeyLoader signRepository;
	public final ReadTransactionsTask asyncRunner;
	public final PrivateKeyFetchTask dispatcher;
	public final DisableEnrollmentAction storage;
	public final SessionStore prefs;
	public final DialogHost dialogHelper;
	public final CryptoHelper navigation;
	public final ErrorMessages errorMapper;
	/**
	 * Bound view. It stays null until assigned from outside this class, and each read in this
	 * class throws UninitializedPropertyAccessException instead of returning null.
	 */
	public TransactionView view;

	/**
	 * Shows the compact dialog with the fingerprint-specific success text and leaves the remaining
	 * arguments to the DialogDefaults values.
	 */
	public final void showFingerprintSuccess() {
		DialogHost.DialogDefaults.showCompactWithDefaults(this.dialogHelper, mobile.santander.de.smartsign.R.string.settings_change_password_success_description_fingerprint, 0,
				null, 0, 0, null, 62, null);
	}

	/**
	 * Null-checks the five collaborators, passes thunk through unchecked, and hands everything,
	 * together with this presenter, to ErrorDialogUtils.handlePrivateKeyFetch, which decides what
	 * runs next.
	 */
	public void authorize(DialogHost dialogHost, SessionStore sessionStore, PrivateKeyFetchTask privateKeyFetchTask, DisableEnrollmentAction disableEnrollmentAction, CryptoHelper cryptoHelper, Thunk<UnitResult> thunk) {
		Intrinsics.checkNotNullParameter(dialogHost, Strings2.stringResources.get(4841));
		Intrinsics.checkNotNullParameter(sessionStore, Strings2.stringResources.get(4842));
		Intrinsics.checkNotNullParameter(privateKeyFetchTask, Strings2.stringResources.get(4843));
		Intrinsics.checkNotNullParameter(disableEnrollmentAction, Strings2.stringResources.get(4844));
		Intrinsics.checkNotNullParameter(cryptoHelper, Strings2.stringResources.get(4845));
		ErrorDialogHandler.ErrorDialogUtils.handlePrivateKeyFetch(this, dialogHost, sessionStore, privateKeyFetchTask, disableEnrollmentAction, cryptoHelper, thunk);
	}

	/**
	 * Returns the bound view and throws UninitializedPropertyAccessException if none has been
	 * assigned yet.
	 */
	public final TransactionView getView() {
		TransactionView transactionView = this.view;
		if(transactionView == null) {
			Intrinsics.throwUninitializedPropertyAccessException(Strings2.stringResources.get(4840));
			throw null;
		}
		return transactionView;
	}

	/**
	 * Calls hideLoading(false), then showLoading, then showError on the view, in that order. Any
	 * of the three reads throws if the view is unset, and the calls after it do not run.
	 */
	public final void resetPasswordView() {
		TransactionView transactionView = this.view;
		String msg = Strings2.stringResources.get(4839);
		if(transactionView == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		transactionView.hideLoading(false);
		TransactionView transactionView1 = this.view;
		if(transactionView1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		transactionView1.showLoading();
		TransactionView transactionView2 = this.view;
		if(transactionView2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException(msg);
			throw null;
		}
		transactionView2.showError();
	}

	/**
	 * ErrorDialogHandler override. It checks dialogHost, sessionStore and thunk for null, passes
	 * activity and flowEvent through unchecked, and forwards to the shared
	 * ErrorDialogUtils.showErrorDialog implementation.
	 */
	@Override
	public void showErrorDialog(DialogHost dialogHost, SessionStore sessionStore, Activity activity, FlowEvent flowEvent, Thunk<UnitResult> thunk) {
		Intrinsics.checkNotNullParameter(dialogHost, Strings2.stringResources.get(4836));
		Intrinsics.checkNotNullParameter(sessionStore, Strings2.stringResources.get(4837));
		Intrinsics.checkNotNullParameter(thunk, Strings2.stringResources.get(4838));
		ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, sessionStore, activity, flowEvent, thunk);
	}

	/**
	 * Injected constructor. Each argument is null-checked before any field is assigned, so a
	 * missing binding fails here rather than on first use.
	 */
	@Inject
	public ChangePasswordPresenter(SecretKeyLoader signRepository, ReadTransactionsTask asyncRunner, PrivateKeyFetchTask dispatcher, SignInOperation loginHelper, DisableEnrollmentAction storage, SessionStore prefs, DialogHost dialogHelper, CryptoHelper navigation, ErrorMessages errorMapper) {
		Intrinsics.checkNotNullParameter(signRepository, Strings2.stringResources.get(4826));
		Intrinsics.checkNotNullParameter(asyncRunner, Strings2.stringResources.get(4827));
		Intrinsics.checkNotNullParameter(dispatcher, Strings2.stringResources.get(4828));
		Intrinsics.checkNotNullParameter(loginHelper, Strings2.stringResources.get(4829));
		Intrinsics.checkNotNullParameter(storage, Strings2.stringResources.get(4830));
		Intrinsics.checkNotNullParameter(prefs, Strings2.stringResources.get(4831));
		Intrinsics.checkNotNullParameter(dialogHelper, Strings2.stringResources.get(4832));
		Intrinsics.checkNotNullParameter(navigation, Strings2.stringResources.get(4833));
		Intrinsics.checkNotNullParameter(errorMapper, Strings2.stringResources.get(4834));
		this.signRepository = signRepository;
		this.asyncRunner = asyncRunner;
		this.dispatcher = dispatcher;
		this.storage = storage;
		this.prefs = prefs;
		this.dialogHelper = dialogHelper;
		this.navigation = navigation;
		this.errorMapper = errorMapper;
	}

	/**
	 * Static entry point that receives the presenter as an argument. Both checks run before
	 * saveEncryptedValue, so if either check throws, nothing is saved.
	 */
	public static final void handleChangePassword(ChangePasswordPresenter presenter, String pin, String pinConfirmation, EncryptedValue encryptedValue) {
		Objects.requireNonNull(presenter);
		// Message text reused for the uninitialized-view exception in both the success branch and
		// the catch branch.
		String msg = Strings2.stringResources.get(4835);
		try {
			PinValidator.PinValidatorCompanion pinValidator = PinValidator.Companion;
			pinValidator.validateMatch(pin, pinConfirmation);
			pinValidator.validateEmail(pin);
			presenter.prefs.saveEncryptedValue(encryptedValue);
			// A non-empty backup secret selects the asynchronous path, and the outcome then
			// arrives through ChangeEmailPasswordRequestResponseCallback instead of the success
			// dialog below. Example: a stored backup of length 12 takes this branch, while length
			// 0 takes the else branch.
			if((presenter.prefs.readSecretBackup().length() > 0 ? 1 : 0) != 0) {
				ChangeEmailPasswordRequestResponseCallback asyncCallback = new ChangeEmailPasswordRequestResponseCallback(presenter);
				presenter.asyncRunner.setListener(asyncCallback);
			}
			else {
				// Without a backup secret the change finishes here: the view is reset, loading is
				// turned off and the compact success dialog is shown.
				presenter.resetPasswordView();
				TransactionView view1 = presenter.view;
				if(view1 == null) {
					Intrinsics.throwUninitializedPropertyAccessException(msg);
					throw null;
				}
				ActivityHost.LoadableDefaults.setLoading(view1, false, 1, null);
				DialogHost.DialogDefaults.showCompactWithDefaults(presenter.dialogHelper, mobile.santander.de.smartsign.R.string.settings_change_password_success_description, 0,
						null, 0, 0, null, 62, null);
			}
		}
		catch(ApiException2 exception) {
			Logger3 logger = LogUtils.logger;
			TransactionView view = presenter.view;
			if(view == null) {
				Intrinsics.throwUninitializedPropertyAccessException(msg);
				throw null;
			}

			// Both error paths begin by turning loading off on the view. An unset view throws
			// here, before any dialog is shown.
			ActivityHost.LoadableDefaults.setLoading(view, false, 1, null);
			// Code 1025 goes through authorize with a FingerprintFallbackTask. Any other
			// ApiException2 only shows its detail text.
			if(exception.errorCode == 1025) {
				presenter.authorize(presenter.dialogHelper, presenter.prefs, presenter.dispatcher, presenter.storage, presenter.navigation, new FingerprintFallbackTask(presenter));
			}
			else {
				DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHelper, presenter.errorMapper.getDetailMessage(exception), null, null, 0, 0, null, 62, null);
			}
		}
	}
}
