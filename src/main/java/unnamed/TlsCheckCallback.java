package unnamed;

/**
 * For a device that is not enrolled: once the scheduler calls back, the splash screen moves on to
 * the disconnected screen; a refused server certificate shows the pinning error instead.
 */
public final class TlsCheckCallback implements AsyncUseCase.Callback<Object> {
    public final ExtendedService owner;

    public TlsCheckCallback(ExtendedService owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.runWithDelay(new ScheduleAction(owner));
    }

    @Override
    public void onError(ApiException2 error) {
        owner.runWithDelay(new SslPinningReport(owner));
    }
}
