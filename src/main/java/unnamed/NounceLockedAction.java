package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the nounce request fails the certificate pinning check (code 1028): shows the pinning
 * error dialog over the biometric step.
 */
public final class NounceLockedAction extends Lambda implements Thunk {
    public final BiometricEnrollment owner;

    public NounceLockedAction(BiometricEnrollment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        BiometricEnrollment enrollment = this.owner;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(enrollment, enrollment.dialogs, enrollment.cryptoManager,
                enrollment.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }
}
