package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * ApiException2 whose errorMessage is checked for null.
 */
public final class ValidationException extends ApiException2 {
   public ValidationException(int errorCode, String errorMessage) {
      super(errorCode, errorMessage);
      Intrinsics.checkNotNullParameter(errorMessage, Res.strings.getString(5979));
   }
}
