package unnamed;

/**
 * A subscriber method as KeyHolder keys it: keyString names the method and its event type, and
 * two entries with the same keyString are equal.
 */
public final class KeyEntry {
    public final String keyString;

    public KeyEntry(String keyString) {
        this.keyString = keyString;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyEntry && keyString.equals(((KeyEntry) other).keyString);
    }

    @Override
    public int hashCode() {
        return keyString.hashCode();
    }
}
