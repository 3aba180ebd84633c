package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Up to ten integer settings, each marked as present by its bit in presentFlags.
 */
public final class Settings2 {
    static {
        new Settings2.Companion(null);
    }

    public int presentFlags;
    public final int[] values = new int[10];

    /**
     * Set bit `id` and put its corresponding `value`.
     */
    public final Settings2 set(int id, int value) {
        // Ids outside 0..9 are ignored, leaving both the flags and the values unchanged.
        if (id >= 0 && id < this.values.length) {
            this.presentFlags |= 1 << id;
            this.values[id] = value;
        }

        return this;
    }

    public final int getInitialWindowSize() {
        // Id 7 is bit 128 (1 << 7). When it is unset, the default 65535 is returned.
        return (this.presentFlags & 128) != 0 ? this.values[7] : 65535;
    }

    /**
     * Merge values from `other` into this Settings2. Values are only overwritten for `id`'s that have the corresponding bit
     * set in [other].
     */
    public final void merge(Settings2 other) {
        NullChecks.checkParameterNotNull(other, Strings2.resources.get(7488));

        // Ids set in both objects take other's value. Ids unset in other keep this object's value.
        for(int id = 0; id < 10; ++id) {
            if ((1 << id & other.presentFlags) != 0) {
                this.set(id, other.values[id]);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
