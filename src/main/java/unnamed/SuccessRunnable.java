package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode;

/**
 * Delivers the enrollment code response to the use case's callback when run.
 */
public final class SuccessRunnable implements Runnable {
    public final EnrollmentRequestUseCase owner;
    public final ResponseSendEnrollementCode response;

    public SuccessRunnable(EnrollmentRequestUseCase owner, ResponseSendEnrollementCode response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        // getCallback throws if start set no callback.
        this.owner.getCallback().onSuccess(this.response);
    }
}
