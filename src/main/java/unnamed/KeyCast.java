package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Casts a context element to {@link CloseableDispatcher}, or returns null.
 */
public final class KeyCast extends Lambda implements ParamFunction {
   public static final KeyCast INSTANCE = new KeyCast();

   @Override
   public Object invoke(Object o) {
      CoroutineContext.Element2 elem = (CoroutineContext.Element2) o;
      // Other element types give null, so a key lookup finds nothing rather than throwing
      // ClassCastException.
      return elem instanceof CloseableDispatcher ? (CloseableDispatcher) elem : null;
   }

   public KeyCast() {
      super(1);
   }
}
