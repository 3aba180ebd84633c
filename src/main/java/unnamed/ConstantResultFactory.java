package unnamed;

/**
 * Factory which always returns the same listener.
 */
public final class ConstantResultFactory implements EventListener.Factory {
	public final EventListener target;

	public ConstantResultFactory(EventListener target) {
		this.target = target;
	}

	@Override
	public final EventListener create(Call call) {
		// Every call gets this same listener, so it is shared across all calls.
		return target;
	}
}
