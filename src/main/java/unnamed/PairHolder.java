/*
 * Holds an immutable pair of ints whose toString formats both values through a resource pattern
 * using English locale rules.
 */
package unnamed;

import java.util.Locale;

import unnamed.StringResources;

public interface PairHolder {

  public static class IntPair {
    public final int first;
    public final int second;

    public IntPair (int first, int second) {
      this.first = first;
      this.second = second;
    }

    @Override
    public String toString() {
      return  String.format(Locale.ENGLISH, StringResources.get(763), first, second);
    }
  }
}
