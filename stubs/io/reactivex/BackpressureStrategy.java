// Stand-in for io.reactivex.BackpressureStrategy (RxJava 2), which is not served; only the constant
// that ThreadLocalRegistry reads.
package io.reactivex;

public enum BackpressureStrategy {
    LATEST
}
