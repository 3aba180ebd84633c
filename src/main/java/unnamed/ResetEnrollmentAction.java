package unnamed;

public final class ResetEnrollmentAction extends yo implements mg {
    public final ResourceProvider owner;

    /**
     * Each invocation releases the owner's device.
     */
    @Override
    public Object invoke() {
        owner.releaseDevice();
        return t90.a;
    }

    public ResetEnrollmentAction(ResourceProvider owner) {
        super(0);
        this.owner = owner;
    }
}
