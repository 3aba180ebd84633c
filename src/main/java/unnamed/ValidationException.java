package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * ApiException whose errorMessage is checked for null before the superclass runs.
 */
public final class ValidationException extends ApiException {
   public ValidationException(int errorCode, String errorMessage) {
      Intrinsics.checkNotNullParameter(errorMessage, Res.strings.getString(5979));
      super(errorCode, errorMessage);
   }
}
