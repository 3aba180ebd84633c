/* Stands in for the shrinker's helper for enums that the build turned into numbers (each value is
 * the constant's ordinal + 1); the shrinker placed it in the QR scanner library's package. */
package com.budiyev.android.codescanner;

public final class a {
    private a() {
    }

    /** The ordinal of an enum value kept as a number. */
    public static int b(int value) {
        return value - 1;
    }

    /**
     * The name of a biometric mechanism kept as a number (1 none, 2 fingerprint, 3 biometric prompt,
     * as BiometricEnrollmentStepFragment picks them). The enum itself is not in the tree, so its
     * constants are named after what each value stands for.
     */
    public static String g(int value) {
        return new String[] {"NONE", "FINGERPRINT", "BIOMETRIC"}[value - 1];
    }
}
