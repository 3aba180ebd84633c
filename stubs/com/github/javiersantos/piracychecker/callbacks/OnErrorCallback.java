/* Stands in for PiracyChecker's OnErrorCallback (the licence check library, not served). */
package com.github.javiersantos.piracychecker.callbacks;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

public interface OnErrorCallback {
    void a(PiracyCheckerError error);
}
