/*
 * Supplies the calling thread's ThreadLocalRandom as the Random, so threads never share one
 * generator or contend on it.
 */
package unnamed;

import unnamed.StringResources;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends AbstractRandom {

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNullFormatted(current, StringResources.get(7890));
        return current;
    }
}
