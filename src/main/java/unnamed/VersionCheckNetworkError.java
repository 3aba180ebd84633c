package unnamed;

/**
 * Runs the version check's cancel action when the server's certificate was refused (code 1028).
 */
public final class VersionCheckNetworkError implements Runnable {
    public final VersionCheckUseCase useCase;

    public VersionCheckNetworkError(VersionCheckUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void run() {
        useCase.cancelAction.invoke();
    }
}
