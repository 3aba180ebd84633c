/*
 * Supplies a Random from a RandomThreadLocal, passing the held value through NullChecks before
 * casting it for AbstractRandom.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends AbstractRandom {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal();

    public RandomProvider() {
    }

    /**
     * Returns the {@link Random} held for the current thread.
     */
    @Override
    public Random getRandom() {
        Object randomRef = this.randomHolder.get();
        NullChecks.checkNotNullFormatted(randomRef, Strings2.StringResources.get(6653));
        return (Random) randomRef;
    }
}
