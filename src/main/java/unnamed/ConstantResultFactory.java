package unnamed;

/**
 * Factory which always returns the same listener.
 */
public final class ConstantResultFactory implements CallListener.CallListenerFactory {
	public final CallListener target;

	public ConstantResultFactory(CallListener target) {
		this.target = target;
	}

	@Override
	public final CallListener create(Call call) {
		// Every call gets this same listener, so it is shared across all calls.
		return target;
	}
}
