package unnamed;

import javax.crypto.Cipher;
import javax.inject.Provider;

import java.security.Signature;

/**
 * One Provider class for the crypto primitives of AppModuleProvider; id selects which one get()
 * returns: 0 Cipher, 1 KeyGenerator, 2 KeyPairGenerator, 3 KeyStore, 4 Signature. Every call asks
 * the module again.
 */
public final class CryptoPrimitiveProvider implements Provider {
    public final AppModuleProvider module;
    public final int id;

    public CryptoPrimitiveProvider(AppModuleProvider module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return cipher(module);
            case 1:
                return module.provideKeyGenerator();
            case 2:
                return module.provideKeyPairGenerator();
            case 3:
                return module.provideKeyStore();
            case 4:
                return signature(module);
            default:
                throw new AssertionError(id);
        }
    }

    public static Cipher cipher(AppModuleProvider module) {
        return module.provideCipher();
    }

    public static Signature signature(AppModuleProvider module) {
        return module.provideSignature();
    }
}
