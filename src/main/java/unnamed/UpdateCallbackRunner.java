/*
 * Runnable that hands one VersionControl result to the callback of a VersionCheckUseCase. Both are
 * checked when run executes: a missing callback raises a custom error, and a null result fails
 * checkNotNull, so onSuccess only receives a non-null value.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.VersionControl;

public final class UpdateCallbackRunner implements Runnable {
    public final VersionCheckUseCase useCase;
    public final VersionControl versionControl;

    public UpdateCallbackRunner(VersionCheckUseCase useCase, VersionControl versionControl) {
        this.useCase = useCase;
        this.versionControl = versionControl;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.useCase.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.resources.get(34));
            throw null;
        }
        VersionControl versionControl = this.versionControl;
        NullChecks.checkNotNull(versionControl);
        callback.onSuccess(versionControl);
    }
}
