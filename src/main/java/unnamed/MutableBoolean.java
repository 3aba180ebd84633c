package unnamed;

/**
 * A boolean that a nested class can change; it starts false.
 */
public final class MutableBoolean {
    public boolean value;
}
