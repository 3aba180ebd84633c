/*
 * Filter whose isRetryable check returns true or false for a throwable.
 */
package unnamed;

public interface ThrowablePredicate extends Filter {
    boolean isRetryable(Throwable throwable);
}
