/* Stands in for PiracyChecker's AllowCallback (the licence check library, not served). */
package com.github.javiersantos.piracychecker.callbacks;

public interface AllowCallback {
    void a();
}
