package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * A source of uniform random bits of entropy.
 */
public abstract class RandomBits {

    /**
     * The random source to use when unspecified.
     */
    public static final RandomBits.DefaultRandomBits Default = new DefaultRandomBits(null);

    /**
     * Built once at class load. Default forwards every call here.
     */
    public static final RandomBits shared = ImplLoader.impl.newLogger();

    /**
     * Returns a random `Int` containing exactly `bits` bits of entropy.
     */
    public abstract int nextBits(int bits);

    /**
     * Returns a random `Int` containing 32 bits of entropy.
     */
    public int nextInt2() {
        // All 32 bits are random, so negative values occur.
        return nextBits(32);
    }

    /**
     * Delegates to the shared platform random source.
     */
    public static final class DefaultRandomBits extends RandomBits implements Serializable {

        @Override
        public int nextBits(int bits) {
            return RandomBits.shared.nextBits(bits);
        }

        @Override
        public int nextInt2() {
            return RandomBits.shared.nextInt2();
        }

        private DefaultRandomBits() {}

        /**
         * The marker is ignored. It only lets Default be built with null.
         */
        public DefaultRandomBits(DefaultConstructorMarker marker) {
            this();
        }
    }
}
