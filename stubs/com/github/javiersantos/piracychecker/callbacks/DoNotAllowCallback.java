/* Stands in for PiracyChecker's DoNotAllowCallback (the licence check library, not served). */
package com.github.javiersantos.piracychecker.callbacks;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

public interface DoNotAllowCallback {
    void a(PiracyCheckerError error, PirateApp app);
}
