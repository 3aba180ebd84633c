/*
 * Pairs a key object with a KeyEntry, plus a volatile active flag that starts true.
 */
package unnamed;

public final class KeyHolder {
    public final Object key;
    public final KeyEntry entry;
    public volatile boolean active;

    public KeyHolder(final Object key, final KeyEntry entry) {
        this.key = key;
        this.entry = entry;
        this.active = true;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof KeyHolder) {
            final KeyHolder other = (KeyHolder) obj;
            // The key is compared by reference, not by equals, while the entry uses equals.
            return (this.key == other.key) && (this.entry.equals(other.entry));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() + entry.keyString.hashCode();
    }
}
