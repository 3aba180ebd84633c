package unnamed;

/**
 * Placeholder a provider may hold before its value is set; DoubleCheck lets it be replaced.
 */
public final class ReassignMarker {
}
