/* Stands in for PiracyChecker's default callbacks (the licence check library, not served): they do
 * nothing. */
package com.github.javiersantos.piracychecker;

public final class PiracyChecker$start$1 {
    public final PiracyChecker checker;

    public PiracyChecker$start$1(PiracyChecker checker) {
        this.checker = checker;
    }
}
