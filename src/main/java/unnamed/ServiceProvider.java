/*
 * A javax.inject.Provider whose switchIndex, fixed at construction, picks which NetworkModule
 * factory method get calls. That method receives the object from the wrapped provider.
 */
package unnamed;

import com.google.gson.Gson;

import unnamed.StringResources;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class ServiceProvider implements Provider {
    public final int switchIndex;
    public final NetworkModule factory;
    public final Provider<Gson> gsonProvider;

    /**
     * Every branch assigns the same two fields, so switchIndex only affects get.
     */
    public ServiceProvider(NetworkModule receiver, Provider gson, int i) {
        this.switchIndex = i;

        switch (this.switchIndex) {
            case 1:
                this.factory = receiver;
                this.gsonProvider = gson;
                return;
            case 2:
                this.factory = receiver;
                this.gsonProvider = gson;
                return;
        }
        this.factory = receiver;
        this.gsonProvider = gson;
    }

    @Override
    public Object get() {
        switch (this.switchIndex) {
            case 0:
                // Index 0 hands the provided object, as a Gson, to provideGsonConverter.
                ApiErrorInterceptor provideCircleListMapper = factory.provideGsonConverter(gsonProvider.get());
                // Each branch throws NullPointerException with a resource message when the factory
                // returns null, so get never returns null.
                if (provideCircleListMapper != null) {
                    return provideCircleListMapper;
                } else {
                    throw new NullPointerException(StringResources.get(7470));
                }
            case 1:
                // Index 1 casts the provided object to SmartSignApiClient, although the field is
                // typed for Gson.
                ApiService provideStateListMapper = factory.provideTokenProvider((SmartSignApiClient) (Object) gsonProvider.get());
                if (provideStateListMapper != null) {
                    return provideStateListMapper;
                } else {
                    throw new NullPointerException(StringResources.get(7470));
                }
            // Any index other than 0 or 1 casts the provided object to SessionStore and calls
            // provideRequestInterceptor.
            default:
                HeadersInterceptor provideLocationListMapper = factory.provideRequestInterceptor((SessionStore) (Object) gsonProvider.get());
                if (provideLocationListMapper != null) {
                    return provideLocationListMapper;
                } else {
                    throw new NullPointerException(StringResources.get(7470));
                }
        }
    }
}
