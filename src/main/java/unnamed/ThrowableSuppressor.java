/*
 * Adds a suppressed exception through reflection, using a Throwable method looked up once when
 * SuppressedReflection loads. If the lookup found nothing, the add is skipped. An exception from
 * the reflective call, such as InvocationTargetException, is rethrown without wrapping.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Method method = SuppressedReflection.addSuppressedMethod;
         if (method != null) {
            method.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns a new RandomProvider typed as RandomBits; this object's state is not involved.
    */
   public RandomBits newLogger() {
      return new RandomProvider();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class SuppressedReflection {
      public static final Method addSuppressedMethod;

      static {
         new SuppressedReflection();
         // getMethods lists the public methods of Throwable, including inherited ones.
         Method[] methods = Throwable.class.getMethods();
         NullChecks.checkNotNullFormatted(methods, AppConstants.Text.get(6111));
         int length = methods.length;
         int index = 0;
         int methodIndex = 0;
         Method method;
         // look up the public method taking a single Throwable parameter
         while (true) {
            // method is reset on every pass, so if the loop runs past the end without a match,
            // addSuppressedMethod is null.
            method = null;
            Object candidate = null;
            if (methodIndex >= length) {
               break;
            }
            method = methods[methodIndex];
            boolean nameMatches = NullChecks.areEqual(method.getName(), AppConstants.Text.get(6112));
            int matches = 1;
            if (nameMatches) {
               Class[] parameterTypes = method.getParameterTypes();
               NullChecks.checkNotNullFormatted(parameterTypes, AppConstants.Text.get(6113));
               NullChecks.checkParameterNotNull(parameterTypes, AppConstants.Text.get(6114));
               // A match needs exactly one parameter whose type is Throwable itself; any other
               // parameter count leaves candidate null, which fails the comparison.
               if (parameterTypes.length == 1) {
                  candidate = parameterTypes[0];
               }
               if (!NullChecks.areEqual(candidate, Throwable.class)) {
                  matches = 0;
               }
            } else {
               matches = 0;
            }
            if (matches != 0) {
               candidate = method;
               break;
            }
            methodIndex++;
         }
         addSuppressedMethod = method;
         int methodCount = methods.length;
         for (; index < methodCount && !NullChecks.areEqual(methods[index].getName(), AppConstants.Text.get(6115)); index++) {}
      }

      private SuppressedReflection() {
      }
   }
}
