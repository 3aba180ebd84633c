/*
 * Results are plain Objects: a failure is a Failure wrapping its throwable, and any other value
 * counts as success, so exceptionOrNull tells them apart by type alone.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

@SuppressWarnings({"UNREACHABLE_CODE", "LogConditional"})
public final class Result3<T> implements Serializable {

  public static final Companion companion;

  static {
    companion = new Companion(null);
  }

  /** Boxes [exception] into [Result] holder/wrapper. */
  public static final class Failure implements Serializable {
    public final Throwable exception;

    @Override
    public boolean equals(Object other) {
      // Two failures are equal when their exceptions are equal, which under Throwable's default
      // equals means the same instance.
      return other instanceof Failure && NullChecks.areEqual(exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
      // A null exception makes hashCode throw.
      return exception.hashCode();
    }

    @Override
    public String toString() {
      // The text is a fixed prefix, then the exception, then a closing parenthesis.
      StringBuilder sb = StringBuilders.create(z.f.a(3915));
      sb.append(exception).append(')');
      return sb.toString();
    }

    public Failure(Throwable exception) {
      this.exception = exception;
    }
  }

  /** Returns the exception held by a failed result, or null otherwise. */
  public static final Throwable exceptionOrNull(Object result) {
    return result instanceof Result3.Failure ? ((Result3.Failure) result).exception : null;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
