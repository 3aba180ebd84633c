/* Stands in for PiracyChecker's LibraryUtilsKt (the licence check library, not served). */
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;

public final class LibraryUtilsKt {
    private LibraryUtilsKt() {
    }

    /** The app's signing signatures. None can be read here, so none is returned. */
    public static String[] d(Context context) {
        return new String[0];
    }
}
