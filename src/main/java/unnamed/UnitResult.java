package unnamed;

/**
 * Singleton value for results that carry no data.
 */
public final class UnitResult {

	/**
	 * This is the only instance, because the constructor is private.
	 */
	public final static UnitResult INSTANCE = new UnitResult();

	private UnitResult() {
	}

	@Override
	public String toString() {
		return Strings2.resources.get(2676);
	}
}
