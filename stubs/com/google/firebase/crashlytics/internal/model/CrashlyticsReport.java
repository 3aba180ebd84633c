/* Stands in for CrashlyticsReport (Firebase Crashlytics, not served). */
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class CustomAttribute {
        /** The attribute's key. */
        public abstract String b();
    }
}
