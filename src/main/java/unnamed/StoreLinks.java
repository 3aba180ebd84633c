package unnamed;

import android.net.Uri;

import mobile.santander.de.smartsign.R;

/**
 * Links into the app store. The page of this app is built on first use.
 */
public final class StoreLinks {
    public static final Lazy2 playStoreUri = LazyFactory.create(new Thunk() {
        @Override
        public Object invoke() {
            // market://details?id=<package>
            return new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", R.class.getPackage().getName()).build();
        }
    });

    private StoreLinks() {
    }
}
