/*
 * Provider that holds two objects and a kind tag that selects what get produces. Kind 0, built
 * from a FirebaseApp and a Context, creates a new DataCollectionConfigStorage on each call. Kind
 * 1, built from a ComponentRuntime and a Component, delegates to ComponentRuntime.f. Each
 * constructor fixes the kind, so primary and secondary always hold the types that the matching
 * branch casts to.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class FirebaseComponentProvider implements Provider {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                FirebaseApp firebaseApp = (FirebaseApp) this.primary;
                Context context = (Context) this.secondary;
                Object object = FirebaseApp.j;
                return new DataCollectionConfigStorage(context, firebaseApp.c(), firebaseApp.d.a(Publisher.class));
            }
        }
        // Any kind other than 0 reaches this line, and only the second constructor sets such a
        // kind.
        return ComponentRuntime.f((ComponentRuntime) this.primary, (Component) this.secondary);
    }

    public FirebaseComponentProvider(FirebaseApp firebaseApp, Context context) {
        this.kind = 0;
        this.primary = firebaseApp;
        this.secondary = context;
    }

    public FirebaseComponentProvider(ComponentRuntime componentRuntime, Component component) {
        this.kind = 1;
        this.primary = componentRuntime;
        this.secondary = component;
    }
}
