package unnamed;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Sits in the client's chain with the device key store and the crypto helper. The signed
 * authorization headers are computed by the callers and passed to each API method, so requests
 * go on unchanged here.
 */
public final class AuthInterceptor implements ResponseFetcher {
    public final KeyStoreOperations keyStore;
    public final CryptoHelper cryptoHelper;

    @Inject
    public AuthInterceptor(KeyStoreOperations keyStore, CryptoHelper cryptoHelper) {
        this.keyStore = keyStore;
        this.cryptoHelper = cryptoHelper;
    }

    @Override
    public HttpResponse execute(ResponseFetcher.FetchRequest chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
