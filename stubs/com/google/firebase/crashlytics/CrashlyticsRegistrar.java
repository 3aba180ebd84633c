/* Stands in for CrashlyticsRegistrar (Firebase Crashlytics, not served). There is no crash
 * reporting here, so the registrar builds no component. */
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

public final class CrashlyticsRegistrar {
    /** Builds the Crashlytics component from the container; none here. */
    public static Object a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
