/* Stands in for PiracyChecker's PiracyCheckerError (the licence check library, not served). */
package com.github.javiersantos.piracychecker.enums;

public enum PiracyCheckerError {
    SIGNATURE_NOT_VALID, INVALID_INSTALLER_ID
}
