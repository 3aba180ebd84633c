/* Stands in for PiracyChecker's default AllowCallback (the licence check library, not served): it does
 * nothing. */
package com.github.javiersantos.piracychecker;

import com.github.javiersantos.piracychecker.callbacks.AllowCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

public final class PiracyChecker$callback$1 implements AllowCallback {
    public final PiracyChecker$start$1 callbacks;

    public PiracyChecker$callback$1(PiracyChecker$start$1 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void a() {
    }
}
