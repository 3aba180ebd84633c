/*
 * Stand-in for the device key store (the platform's "AndroidKeyStore" JCA provider), which needs
 * the keystore service and does not exist under Robolectric. Keys are made by the JDK's
 * generators and kept in memory for the life of the process. Like the platform, it takes
 * KeyGenParameterSpec and rejects digests, block modes, paddings and curves it does not know.
 * Call install() once before the app runs, as the platform does at process start.
 */
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** alias -> PrivateKeyEntry or SecretKeyEntry */
    static final Map<String, KeyStore.Entry> ENTRIES = new ConcurrentHashMap<>();

    static final List<String> DIGESTS = Arrays.asList(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_MD5, KeyProperties.DIGEST_SHA1,
            KeyProperties.DIGEST_SHA224, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512);
    static final List<String> BLOCK_MODES = Arrays.asList(KeyProperties.BLOCK_MODE_ECB, KeyProperties.BLOCK_MODE_CBC,
            KeyProperties.BLOCK_MODE_CTR, KeyProperties.BLOCK_MODE_GCM);
    static final List<String> PADDINGS = Arrays.asList(KeyProperties.ENCRYPTION_PADDING_NONE, KeyProperties.ENCRYPTION_PADDING_PKCS7);

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "in-memory stand-in for the device key store");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator." + KeyProperties.KEY_ALGORITHM_EC, EcGenerator.class.getName());
        put("KeyGenerator." + KeyProperties.KEY_ALGORITHM_AES, AesGenerator.class.getName());
    }

    /** Registers the provider, replacing one registered before (each test sandbox installs its own). */
    public static synchronized void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    /** The first other installed provider of the service, which makes the actual keys. */
    static Provider other(String service) {
        for (Provider provider : Security.getProviders(service)) {
            if (!(provider instanceof AndroidKeyStoreProvider)) {
                return provider;
            }
        }
        throw new java.security.ProviderException("No provider for " + service);
    }

    static void check(String what, String[] values, List<String> known) throws InvalidAlgorithmParameterException {
        for (String value : values) {
            if (!known.contains(value)) {
                throw new InvalidAlgorithmParameterException("Unsupported " + what + ": " + value);
            }
        }
    }

    static KeyGenParameterSpec spec(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
        }
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        if (spec.isDigestsSpecified()) {
            check("digest", spec.getDigests(), DIGESTS);
        }
        return spec;
    }

    /** Certificate that only carries the public key, standing in for the keystore's self-signed one. */
    static final class KeyCertificate extends Certificate {
        final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override public byte[] getEncoded() { return publicKey.getEncoded(); }
        /**
         * Both verify methods accept any key without checking. The platform's self-signed
         * certificate is checked against the key given and throws on a mismatch.
         */
        @Override public void verify(PublicKey key) { }
        @Override public void verify(PublicKey key, String sigProvider) { }
        @Override public String toString() { return "KeyCertificate[" + publicKey + "]"; }
        @Override public PublicKey getPublicKey() { return publicKey; }
    }

    public static final class EcGenerator extends KeyPairGeneratorSpi {
        KeyGenParameterSpec spec;
        KeyPairGenerator delegate;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            KeyGenParameterSpec spec = spec(params);
            try {
                KeyPairGenerator delegate = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, other("KeyPairGenerator." + KeyProperties.KEY_ALGORITHM_EC));
                if (spec.getAlgorithmParameterSpec() != null) {
                    delegate.initialize(spec.getAlgorithmParameterSpec());
                } else {
                    delegate.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                }
                this.delegate = delegate;
                this.spec = spec;
            } catch (java.security.GeneralSecurityException e) {
                throw e instanceof InvalidAlgorithmParameterException ? (InvalidAlgorithmParameterException) e : new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("KeyGenParameterSpec required");
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            KeyPair pair = delegate.generateKeyPair();
            // Only the alias and key size or curve are taken from the spec. Purposes, validity
            // dates and setUserAuthenticationRequired are not enforced, so keys work without the
            // user authenticating. The platform refuses such keys until authentication succeeds.
            ENTRIES.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new KeyCertificate(pair.getPublic())}));
            return pair;
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("KeyGenParameterSpec required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            KeyGenParameterSpec spec = spec(params);
            check("block mode", spec.getBlockModes(), BLOCK_MODES);
            check("padding", spec.getEncryptionPaddings(), PADDINGS);
            this.spec = spec;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("KeyGenParameterSpec required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            try {
                KeyGenerator delegate = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, other("KeyGenerator." + KeyProperties.KEY_ALGORITHM_AES));
                delegate.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                SecretKey key = delegate.generateKey();
                ENTRIES.put(spec.getKeystoreAlias(), new KeyStore.SecretKeyEntry(key));
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new java.security.ProviderException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.Entry entry = ENTRIES.get(alias);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                // This returns the JDK's own private key, whose getEncoded gives the key bytes.
                // Platform key store private and secret keys return null from getEncoded.
                return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            }
            return entry instanceof KeyStore.SecretKeyEntry ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            return ENTRIES.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.Entry entry = ENTRIES.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain != null ? chain[0] : null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // This gives the current time on every call, not the time the entry was made, which
            // the platform keeps.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // This always throws. The platform imports private and secret keys given through
            // setEntry or setKeyEntry.
            throw new KeyStoreException("Keys are made by the key store's generators");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys are made by the key store's generators");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // Trusted certificates can't be stored here, and engineIsCertificateEntry is always
            // false. The platform keeps certificate entries and reports them as such.
            throw new KeyStoreException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, KeyStore.Entry> e : ENTRIES.entrySet()) {
                if (e.getValue() instanceof KeyStore.PrivateKeyEntry && ((KeyStore.PrivateKeyEntry) e.getValue()).getCertificate().equals(cert)) {
                    return e.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The device key store is not written to streams");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
