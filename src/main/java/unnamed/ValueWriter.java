package unnamed;

/**
 * The request under construction that BaseAdapter instances write argument values into.
 */
public final class ValueWriter {
}
