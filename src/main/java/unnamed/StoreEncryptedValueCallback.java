/*
 * Routes a key lookup's outcome for a SignTransactionPresenter. On success the stored value is
 * decrypted and validated. An ApiException2 from validation turns off loading; for code 1025 it
 * starts the presenter's reset flow with ResetAction2, and for any other code it shows the error.
 * onError also turns off loading and shows the error.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import javax.crypto.SecretKey;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;

/**
 * Once the secret key arrives, decrypts the stored PIN and checks the entered one (key) against
 * it, counting failed attempts, then loads the private key that signs the transaction.
 */
public final class StoreEncryptedValueCallback implements AsyncUseCase.Callback {
    public final SignTransactionPresenter owner;
    public final String key;

    @Override
    public void onSuccess(Object result) {
        // The cast expects the use case to deliver a SecretKey; any other type throws
        // ClassCastException.
        SecretKey secretKey = (SecretKey) result;
        Intrinsics.checkNotNullParameter(secretKey, Res.strings.get(6122));
        EncryptedValue encryptedValue = this.owner.userPrefs.loadEncryptedValue();
        String clearText = this.owner.navigator.decrypt(encryptedValue, secretKey, Res.strings.get(6123));

        try {
            // Validation reports failure by throwing ApiException2, so OnSavedAction is installed
            // on the repository only if it returns normally.
            PinValidator.Companion.validateAttempts(key, clearText, this.owner.userPrefs);
            SignTransactionPresenter owner = this.owner;
            owner.transactionRepository.setCallback(new OnSavedAction(owner));
        } catch (ApiException2 error) {
            ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
            if (error.errorCode == 1025) {
                SignTransactionPresenter owner = this.owner;
                owner.launchFlow(owner.dialogHelper, owner.userPrefs, owner.dispatcher, owner.storage2, owner.navigator, new ResetAction2(this));
            } else {
                this.owner.showError(error);
            }
        }

    }

    @Override
    public void onError(ApiException2 error) {
        Intrinsics.checkNotNullParameter(error, Res.strings.get(6124));
        // Same handling as a validation error other than 1025: loading off, then the error is
        // shown.
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        this.owner.showError(error);
    }

    public StoreEncryptedValueCallback(SignTransactionPresenter owner, String key) {
        this.owner = owner;
        this.key = key;
    }

}
