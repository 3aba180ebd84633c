/*
 * A task that hands the fetched VersionControl to the use case's callback through onSuccess. It is
 * the success counterpart of VersionCheckFailure, and it reads useCase.callback only when run
 * executes.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.VersionControl;

/**
 * Hands the fetched version list to the version check's callback.
 */
public final class VersionCheckSuccess implements Runnable {
    public final VersionCheckUseCase useCase;
    public final VersionControl versionControl;

    public VersionCheckSuccess(VersionCheckUseCase useCase, VersionControl versionControl) {
        this.useCase = useCase;
        this.versionControl = versionControl;
    }

    @Override
    public void run() {
        useCase.callback.onSuccess(versionControl);
    }
}
