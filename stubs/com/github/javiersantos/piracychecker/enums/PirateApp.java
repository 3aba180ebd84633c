/* Stands in for PiracyChecker's PirateApp (the licence check library, not served). */
package com.github.javiersantos.piracychecker.enums;

public final class PirateApp {
}
