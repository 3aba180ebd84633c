/* Stands in for PiracyChecker's InstallerID (the licence check library, not served). */
package com.github.javiersantos.piracychecker.enums;

public enum InstallerID {
    GOOGLE_PLAY("com.android.vending|com.google.android.feedback");

    /** The installer's package names, joined by '|'. */
    public final String m;

    InstallerID(String packages) {
        this.m = packages;
    }
}
