package unnamed;

import java.util.Random;

/**
 * Holds one Random per thread, made the first time the thread asks for it.
 */
public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    public Random initialValue() {
        return new Random();
    }
}
