/*
 * Picks, once at class load, the ThrowableSuppressor implementation that matches a version read
 * from a system property. The property is parsed into major * 65536 + minor, and the default 65542
 * (major 1, minor 6) is kept when the property is absent or cannot be parsed. Versions from 65544
 * upward, or below 65536, try PlatformSelector and then a class looked up by name. If neither is
 * found, versions from 65543 upward, or below 65536, try SuppressingReporter and its named
 * alternative. The base ThrowableSuppressor is the last choice.
 */
package unnamed;

import unnamed.StringResources;

public final class ImplLoader {
   /**
    * Holds the chosen implementation, which the static initializer sets exactly once.
    */
   public static final ThrowableSuppressor impl;

   static {
      try {
         String property = System.getProperty(StringResources.get(7518));
         int version = 65542;
         if (property != null) {
            int firstDot = StringsKt.indexOf(property, '.', 0, false, 6);
            // Without a dot, the whole property is the major number, so "9" gives 9 * 65536 =
            // 589824.
            if (firstDot < 0) {
               try {
                  version = Integer.parseInt(property) * 65536;
               } catch (NumberFormatException e) {
                  // keeps the default version
               }
            } else {
               int minorStart = firstDot + 1;
               int secondDot = StringsKt.indexOf(property, '.', minorStart, false, 4);
               // The minor part ends at a second dot or at the end of the string; "1.7.0" gives
               // major 1 and minor 7, so 65543.
               int minorEnd = secondDot < 0 ? property.length() : secondDot;
               String major = property.substring(0, firstDot);
               String minor = property.substring(minorStart, minorEnd);
               try {
                  version = Integer.parseInt(major) * 65536 + Integer.parseInt(minor);
               } catch (NumberFormatException e) {
                  // keeps the default version
               }
            }
         }

         String separator = StringResources.get(7520);
         String prefix = StringResources.get(7521);
         ThrowableSuppressor suppressor;
         found: {
            if (version >= 65544 || version < 65536) {
               try {
                  Object instance = PlatformSelector.class.newInstance();
                  try {
                     suppressor = (ThrowableSuppressor) instance;
                     break found;
                  } catch (ClassCastException e) {
                     ClassLoader instanceLoader = instance.getClass().getClassLoader();
                     ClassLoader baseLoader = ThrowableSuppressor.class.getClassLoader();
                     if (!NullChecks.areEqual(instanceLoader, baseLoader)) {
                        throw new ClassNotFoundException(prefix + instanceLoader + separator + baseLoader, e);
                     }
                     throw e;
                  }
               } catch (ClassNotFoundException e) {
                  try {
                     Object instance = Class.forName(StringResources.get(7523)).newInstance();
                     try {
                        suppressor = (ThrowableSuppressor) instance;
                        break found;
                     } catch (ClassCastException e1) {
                        ClassLoader instanceLoader = instance.getClass().getClassLoader();
                        ClassLoader baseLoader = ThrowableSuppressor.class.getClassLoader();
                        if (!NullChecks.areEqual(instanceLoader, baseLoader)) {
                           // Here the catch below swallows the converted exception, so the search
                           // moves on to the next tier.
                           throw new ClassNotFoundException(prefix + instanceLoader + separator + baseLoader, e1);
                        }
                        throw e1;
                     }
                  } catch (ClassNotFoundException e1) {
                  }
               }
            }

            if (version >= 65543 || version < 65536) {
               try {
                  Object instance = SuppressingReporter.class.newInstance();
                  try {
                     suppressor = (ThrowableSuppressor) instance;
                     break found;
                  } catch (ClassCastException e) {
                     ClassLoader instanceLoader = instance.getClass().getClassLoader();
                     ClassLoader baseLoader = ThrowableSuppressor.class.getClassLoader();
                     if (!NullChecks.areEqual(instanceLoader, baseLoader)) {
                        throw new ClassNotFoundException(prefix + instanceLoader + separator + baseLoader, e);
                     }
                     throw e;
                  }
               } catch (ClassNotFoundException e) {
                  try {
                     Object instance = Class.forName(StringResources.get(7524)).newInstance();
                     try {
                        suppressor = (ThrowableSuppressor) instance;
                        break found;
                     } catch (ClassCastException e1) {
                        ClassLoader instanceLoader = instance.getClass().getClassLoader();
                        ClassLoader baseLoader = ThrowableSuppressor.class.getClassLoader();
                        if (!NullChecks.areEqual(instanceLoader, baseLoader)) {
                           throw new ClassNotFoundException(prefix + instanceLoader + separator + baseLoader, e1);
                        }
                        throw e1;
                     }
                  } catch (ClassNotFoundException e1) {
                  }
               }
            }

            // Used when neither tier was allowed for the version or none of its classes could be
            // found.
            suppressor = new ThrowableSuppressor();
         }

         impl = suppressor;
      } catch (Throwable thrown) {
         // Rethrows any other failure unchanged, so initialization of this class fails with it.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions from the static initializer unchanged
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
