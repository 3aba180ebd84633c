/* Stands in for PiracyChecker's callback builder (the licence check library, not served). */
package com.github.javiersantos.piracychecker.callbacks;

import com.github.javiersantos.piracychecker.PiracyChecker;

public final class PiracyCheckerCallbacksDSL {
    public final PiracyChecker checker;

    public PiracyCheckerCallbacksDSL(PiracyChecker checker) {
        this.checker = checker;
    }
}
