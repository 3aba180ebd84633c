/*
 * Immutable three-part version whose parts must each lie in 0 to 255. The parts are packed into
 * one int that drives comparison, equality and hashing. CURRENT is 1.7.10, and toString joins the
 * parts with dots.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Version implements Comparable {
   public static final Version CURRENT;
   public final int major;
   public final int minor;
   public final int packed;
   public final int patch;

   static {
      new Version.Companion((DefaultConstructorMarker)null);
      int defaultValue = Constants2.DEFAULT_VALUE;
      CURRENT = new Version(1, 7, 10);
   }

   /**
    * A part outside 0 to 255 throws IllegalArgumentException naming the version, so packed never
    * exceeds 16777215.
    */
   public Version(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      boolean inRange;
      if (new IntRange(0, 255).containsInt(major) && new IntRange(0, 255).containsInt(minor) && new IntRange(0, 255).containsInt(patch)) {
         inRange = true;
      } else {
         inRange = false;
      }

      // For 1.7.10, packed is 65536 + 1792 + 10 = 67338.
      if (!inRange) {
         String message = Res.strings.get(3202) + major + "." + minor + "." + patch;
         throw new IllegalArgumentException(message.toString());
      } else {
         // Each component takes one byte of the packed value.
         this.packed = (major << 16) + (minor << 8) + patch;
      }
   }

   @Override
   public int compareTo(Object other) {
      Version version = (Version)other;
      NullChecks.checkParameterNotNull(version, Res.strings.get(3203));
      // The subtraction cannot overflow because both values lie between 0 and 16777215; 1.8.0
      // against 1.7.10 gives 67584 − 67338 = 246.
      return this.packed - version.packed;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         Version version;
         if (other instanceof Version) {
            version = (Version)other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         } else {
            // Comparing packed alone matches comparing all three parts, since each part fills its
            // own byte.
            if (this.packed != version.packed) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.packed;
   }

   @Override
   public String toString() {
      return this.major + "." + this.minor + "." + this.patch;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
