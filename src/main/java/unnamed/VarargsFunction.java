/*
 * Declares a function taking any number of Object arguments, returning R.
 */
package unnamed;

public interface VarargsFunction<R> {
    R invokeVarargs(Object... args);
}
