/*
 * Draws random bits and ints from the Random that a subclass supplies.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractRandom extends RandomBits {
   @Override
   public int nextBits(int bitCount) {
      // For a bitCount of 0, the mask is zero, because a shift by 32 would otherwise keep all 32
      // bits.
      return -bitCount >> 31 & this.getRandom().nextInt() >>> 32 - bitCount;
   }

   @Override
   public int nextInt2() {
      return this.getRandom().nextInt();
   }

   public abstract Random getRandom();
}
