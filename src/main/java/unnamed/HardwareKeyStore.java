/*
 * Wraps an injected KeyStore, KeyPairGenerator and KeyGenerator to create, read back and delete
 * keys stored under fixed aliases taken from Strings2.resources. Generating methods configure the
 * shared generator through initKeyPairGenerator or initKeyGenerator and then generate; most pair
 * methods then call verifyKeyPair to check that both halves can be loaded again. Reading methods
 * call keyStore.load(null) and then loadPublicKey, loadPrivateKey or getEntry. Several methods
 * share one alias, so the pair made by getAuthKeyPair is what getServerPublicKey and
 * getSessionPrivateKey later read, and the key from generateSecretKey is what getSessionSecretKey
 * returns. Public methods run their work in a try block, keep the outcome as a result value, turn
 * any failure that is not already an ApiException2 into a ValidationException with a numeric code,
 * and rethrow it unchecked through sneakyThrow.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.security.Key;
import java.security.KeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.inject.Inject;

/**
 * Implementation of [KeyStoreOperations] using Android Keystore.
 */
public final class HardwareKeyStore implements KeyStoreOperations {


    static {
        new Companion((DefaultConstructorMarker)null);
    }

    /**
     * Every method that reads or deletes entries calls load(null) on this store first, because a
     * java.security.KeyStore throws KeyStoreException when it is used before it has been loaded.
     */
    public final KeyStore keyStore;
    /**
     * Shared by every key-pair method. initKeyPairGenerator re-initialises it on each call and
     * returns this same instance, so a pair must be generated before another call replaces the
     * spec and its alias.
     */
    public final KeyPairGenerator keyPairGenerator;
    /**
     * Shared in the same way as keyPairGenerator. initKeyGenerator re-initialises it with a new
     * spec on each call and returns this same instance.
     */
    public final KeyGenerator keyGenerator;

    /**
     * Each argument goes through NullChecks.checkParameterNotNull, labelled with a resource
     * string, before any field is assigned.
     */
    @Inject
    public HardwareKeyStore(KeyStore keyStore, KeyPairGenerator keyPairGenerator, KeyGenerator keyGenerator) {
        NullChecks.checkParameterNotNull(keyStore, Strings2.resources.get(4528));
        NullChecks.checkParameterNotNull(keyPairGenerator, Strings2.resources.get(4529));
        NullChecks.checkParameterNotNull(keyGenerator, Strings2.resources.get(4530));
        this.keyStore = keyStore;
        this.keyPairGenerator = keyPairGenerator;
        this.keyGenerator = keyGenerator;
    }

    /**
     * Returns the public half of the pair stored under the alias that getEnrollmentKeyPair
     * generates into and getPrivateKey reads. Unlike getServerPublicKey and getPublicKey, this
     * method does not test the loaded key for null.
     */
    @Override
    public PublicKey getStoredPublicKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            // Passing null loads the provider-backed store without an input stream. The call is
            // repeated on every invocation rather than done once in the constructor.
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PublicKey publicKey = this.loadPublicKey(Strings2.resources.get(4545));
            result = (publicKey);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        // A captured failure is converted here. A null message falls back to a resource string, an
        // ApiException2 is rethrown as it is, and any other type takes a code from the instanceof
        // chain, where the first matching test wins. For example, a ProviderException becomes
        // ValidationException(2016, its message), and an IllegalStateException falls through to
        // the default, 2001.
        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4532);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2007;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        // Reached only when no failure was captured, so result holds the value stored in the try
        // block and the cast below applies to it.
        ErrorHandler.check(result);
        return (PublicKey) result;

    }

    /**
     * Creates a symmetric key under the alias that getSessionSecretKey later reads. Unlike the
     * pair methods, it runs no verification step after generation, and the secret key itself is
     * returned to the caller.
     */
    @Override
    public SecretKey generateSecretKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            // The argument order is purposes then size, the reverse of initKeyPairGenerator.
            // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2),
            // and 256 is the key size in bits.
            KeyGenerator keyGenerator = this.initKeyGenerator(Strings2.resources.get(4533), 3, 256);
            SecretKey secretKey = keyGenerator.generateKey();
            result = (secretKey);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4534);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    // Here an UnrecoverableKeyException maps to 2008, while the key getters use
                    // 2004, 2005 or 2007. Codes differ from method to method, so copying a handler
                    // between methods changes the codes callers receive.
                    code = 2008;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (SecretKey) result;

    }

    /**
     * Generates a 256-bit EC pair with purpose 4, KeyProperties.PURPOSE_SIGN, and without user
     * authentication. Android Keystore replaces any earlier entry under the same alias. Both
     * halves are then read back through verifyKeyPair before the pair is returned.
     */
    @Override
    public KeyPair getEnrollmentKeyPair() {

        String alias = Strings2.resources.get(4545);
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            KeyPairGenerator keyPairGenerator = this.initKeyPairGenerator(alias, 256, 4, false);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            // A failure here reaches this method as a ValidationException with code 2016 from
            // verifyKeyPair and goes through the mapping below. Generation has already completed
            // by then, so the new entry remains in the keystore.
            this.verifyKeyPair(alias);
            result = (keyPair);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4546);
            }
            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2007;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (KeyPair) result;

    }

    /**
     * Checks that both the public and the private key can be loaded for alias, returns nothing on
     * success and throws otherwise. Every failure, including the ValidationException it throws
     * itself for a missing half, is caught and replaced by a new ValidationException with code
     * 2016. That exception's message is prefix + alias + separator + the original message, so a
     * null message is appended as the text null.
     */
    public final void verifyKeyPair(String alias) {
        String prefix = Strings2.resources.get(4583);

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PublicKey publicKey = this.loadPublicKey(alias);
            PrivateKey privateKey = this.loadPrivateKey(alias);
            // A null on either side counts as failure. On API levels below 28, both loaders return
            // null when the alias has no private-key entry.
            if (publicKey == null || privateKey == null) {
                String detail = prefix + alias + Strings2.resources.get(4584);
                throw new ValidationException(2016, detail);
            }

            // UnitResult.INSTANCE only marks success for the exceptionOrNull check below; no value
            // is returned.
            result = (UnitResult.INSTANCE);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            // This replaces the exception unconditionally, so unlike the public methods no
            // ApiException2 passes through unchanged.
            String detail2 = prefix + alias + Strings2.resources.get(4585) + msg;
            throw new ValidationException(2016, detail2);
        }
    }

    /**
     * Builds a KeyGenParameterSpec for alias from the given purposes, an EC curve and a digest
     * named by resource strings, the given key size and the user-authentication flag. It then
     * initialises the shared generator with the spec and returns that same generator. The key size
     * must agree with the named curve, and every caller in this class passes 256.
     */
    public final KeyPairGenerator initKeyPairGenerator(String alias, int keySize, int purposes, boolean requireUserAuth) {
        try {
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, purposes);
            KeyGenParameterSpec spec = builder.setAlgorithmParameterSpec(new ECGenParameterSpec(Strings2.resources.get(4586))).setKeySize(keySize).setDigests(Strings2.resources.get(4587)).setUserAuthenticationRequired(requireUserAuth).build();
            NullChecks.checkNotNullFormatted(spec, Strings2.resources.get(4588));
            this.keyPairGenerator.initialize(spec);
            return this.keyPairGenerator;
        } catch (Throwable thrown) {
            // Any throwable, such as an InvalidAlgorithmParameterException from initialize, is
            // rethrown unchanged so the caller's own handler assigns its code; that exception
            // would fall to the default 2001.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the public half of the pair that getAuthKeyPair generates. Unlike getStoredPublicKey,
     * it treats a null key as an error.
     */
    @Override
    public PublicKey getServerPublicKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PublicKey publicKey = this.loadPublicKey(Strings2.resources.get(4581));

            // The ValidationException thrown here is caught by the catch block below and passes
            // through the same mapping as any keystore error.
            if (publicKey == null) {
                String msg = Strings2.resources.get(4566);
                throw (new ValidationException(2004, msg));
            }

            result = (publicKey);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4567);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2004;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (PublicKey) result;

    }

    /**
     * Generates a signing pair under its own alias with requireUserAuth set to true, so under
     * Android Keystore rules the private key is usable only after the user authenticates.
     * isKeyValid deletes the entry this method creates.
     */
    @Override
    public KeyPair getSigningKeyPair() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            KeyPairGenerator keyPairGenerator = this.initKeyPairGenerator(Strings2.resources.get(4547), 256, 4, true);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            // getPrivateKey loads the key under the alias that getEnrollmentKeyPair uses. Its
            // return value is discarded, but any exception it throws is captured by the catch
            // block below.
            this.getPrivateKey();
            result = (keyPair);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4548);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    // An UnrecoverableKeyException gives 2005 here, the same code that
                    // getPrivateKey uses.
                    code = 2005;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (KeyPair) result;

    }

    /**
     * Deletes the keystore entry under a fixed alias and returns true once load and deleteEntry
     * complete. Every failure is thrown, so false is never returned.
     */
    @Override
    public Boolean isFingerprintAvailable() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            this.keyStore.deleteEntry(Strings2.resources.get(4549));
            result = (true);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            // Every failure that is not an ApiException2 gets code 2006, with no instanceof chain.
            // Its message is three resource strings followed by the original message, which is
            // first passed to NullChecks.checkNotNull.
            if (!(exceptionOrNull instanceof ApiException2)) {
                String msg = exceptionOrNull.getMessage();
                NullChecks.checkNotNull(msg);

                int code = 2006;
                String msg2 = Strings2.resources.get(4550) + Strings2.resources.get(4551) + Strings2.resources.get(4552) + msg;
                exceptionOrNull = new ValidationException(code, msg2);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (Boolean) result;

    }

    /**
     * Follows the same delete-then-return-true sequence as isFingerprintAvailable, with its own
     * alias and its own message strings.
     */
    @Override
    public Boolean isPinSet() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            this.keyStore.deleteEntry(Strings2.resources.get(4535));
            result = (true);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            if (!(exceptionOrNull instanceof ApiException2)) {
                String msg = exceptionOrNull.getMessage();
                NullChecks.checkNotNull(msg);

                int code = 2006;
                String msg2 = Strings2.resources.get(4536) + Strings2.resources.get(4537) + Strings2.resources.get(4538) + msg;
                exceptionOrNull = new ValidationException(code, msg2);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (Boolean) result;

    }

    /**
     * Another delete-then-return-true method: it removes the entry under its alias, returns true,
     * and sends any failure through the fixed code 2006.
     */
    @Override
    public Boolean isBiometricEnabled() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            this.keyStore.deleteEntry(Strings2.resources.get(4541));
            result = (true);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            if (!(exceptionOrNull instanceof ApiException2)) {
                String msg = exceptionOrNull.getMessage();
                NullChecks.checkNotNull(msg);

                int code = 2006;
                String msg2 = Strings2.resources.get(4542) + Strings2.resources.get(4543) + Strings2.resources.get(4544) + msg;
                exceptionOrNull = new ValidationException(code, msg2);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (Boolean) result;

    }

    /**
     * Deletes the entry under the alias that getSigningKeyPair generates into, so a later signing
     * call creates a fresh pair. Like the other Boolean methods, it returns true or throws.
     */
    @Override
    public Boolean isKeyValid() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            this.keyStore.deleteEntry(Strings2.resources.get(4547));
            result = (true);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            if (!(exceptionOrNull instanceof ApiException2)) {
                String msg = exceptionOrNull.getMessage();
                NullChecks.checkNotNull(msg);

                int code = 2006;
                String msg2 = Strings2.resources.get(4562) + Strings2.resources.get(4563) + Strings2.resources.get(4564) + msg;
                exceptionOrNull = new ValidationException(code, msg2);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (Boolean) result;

    }

    /**
     * Deletes the entry under its own alias with the same load, delete and code-2006 handling as
     * the other Boolean methods.
     */
    @Override
    public Boolean isKeyRevoked() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            this.keyStore.deleteEntry(Strings2.resources.get(4568));
            result = (true);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            if (!(exceptionOrNull instanceof ApiException2)) {
                String msg = exceptionOrNull.getMessage();
                NullChecks.checkNotNull(msg);

                int code = 2006;
                String msg2 = Strings2.resources.get(4569) + Strings2.resources.get(4570) + Strings2.resources.get(4571) + msg;
                exceptionOrNull = new ValidationException(code, msg2);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (Boolean) result;

    }

    /**
     * Loads the private half of the pair that getEnrollmentKeyPair creates. On API 28 and above,
     * an entry under that alias that is not a PrivateKey yields null; below 28, a missing alias or
     * one without a PrivateKeyEntry yields null.
     */
    @Override
    public PrivateKey getPrivateKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PrivateKey privateKey = this.loadPrivateKey(Strings2.resources.get(4545));
            result = ((privateKey));
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4540);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2005;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (PrivateKey) result;

    }

    /**
     * Reads a public key under its own alias and, like getServerPublicKey, throws for null. Here
     * the code is 2002, the same code the chain gives a KeyException.
     */
    @Override
    public PublicKey getPublicKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            // No method in this class generates a pair under this alias; the key is only read
            // here.
            PublicKey publicKey = this.loadPublicKey(Strings2.resources.get(4553));

            if (publicKey == null) {
                String msg = Strings2.resources.get(4554);
                throw (new ValidationException(2002, msg));
            }

            result = (publicKey);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4555);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2007;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (PublicKey) result;

    }

    /**
     * Private-key lookup under a separate alias; this method makes no null check on the loaded
     * key.
     */
    @Override
    public PrivateKey getTransportPrivateKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PrivateKey privateKey = this.loadPrivateKey(Strings2.resources.get(4572));
            result = ((privateKey));
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4573);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2007;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (PrivateKey) result;

    }

    /**
     * Reads the private half of the getAuthKeyPair alias, whose public half getServerPublicKey
     * reads. As in getServerPublicKey, an UnrecoverableKeyException maps to 2004.
     */
    @Override
    public PrivateKey getSessionPrivateKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PrivateKey privateKey = this.loadPrivateKey(Strings2.resources.get(4581));
            result = ((privateKey));
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4575);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2004;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (PrivateKey) result;

    }

    /**
     * Returns the symmetric key that generateSecretKey creates. It reads the whole entry through
     * getEntry with no protection parameter rather than through loadPrivateKey.
     */
    @Override
    public SecretKey getSessionSecretKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            KeyStore keyStore = this.keyStore;
            keyStore.load((KeyStore.LoadStoreParameter)null);
            KeyStore.Entry entry = keyStore.getEntry(Strings2.resources.get(4533), (KeyStore.ProtectionParameter)null);
            // A missing alias becomes a NullPointerException, which the chain below reports as
            // 1005.
            if (entry == null) {
                throw (new NullPointerException(Strings2.resources.get(4577)));
            }

            // If the entry is not a SecretKeyEntry, for example the private-key entry of a pair,
            // this cast throws ClassCastException, which the chain maps to 2008.
            SecretKey secretKey = ((KeyStore.SecretKeyEntry)entry).getSecretKey();
            result = secretKey;
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = ErrorHandler.wrap(thrown);
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4578);
            }

            // This chain has no KeyPermanentlyInvalidatedException branch, and it adds one for
            // cast failures that shares code 2008 with an unrecoverable key.
            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2008;
                } else if (exceptionOrNull instanceof TypeCastError || exceptionOrNull instanceof ClassCastException) {
                    code = 2008;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (SecretKey) result;

    }

    /**
     * Private-key lookup under its own alias, with the same mapping as getPublicKey and 2007 for
     * an unrecoverable key.
     */
    @Override
    public PrivateKey getAuthPrivateKey() {

        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            this.keyStore.load((KeyStore.LoadStoreParameter)null);
            PrivateKey privateKey = this.loadPrivateKey(Strings2.resources.get(4579));
            result = ((privateKey));
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4580);
            }

            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2007;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (PrivateKey) result;

    }

    /**
     * Generates the pair whose halves getServerPublicKey and getSessionPrivateKey read. It uses
     * the same 256-bit, sign-only, no-authentication settings and the same verification as
     * getEnrollmentKeyPair.
     */
    @Override
    public KeyPair getAuthKeyPair() {

        String alias = Strings2.resources.get(4581);
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            KeyPairGenerator keyPairGenerator = this.initKeyPairGenerator(alias, 256, 4, false);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            this.verifyKeyPair(alias);
            result = (keyPair);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4582);
            }
            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2004;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (KeyPair) result;

    }

    /**
     * Runs the same generate-then-verify sequence under a separate alias. No method in this class
     * reads that alias back.
     */
    @Override
    public KeyPair getBackupKeyPair() {

        String alias = Strings2.resources.get(4559);
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            KeyPairGenerator keyPairGenerator = this.initKeyPairGenerator(alias, 256, 4, false);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            this.verifyKeyPair(alias);
            result = (keyPair);
        } catch (Throwable thrown) {
            Result3.Companion companion = Result3.companion;
            result = (ErrorHandler.wrap(thrown));
        }

        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String msg = exceptionOrNull.getMessage();
            if (msg == null) {
                msg = Strings2.resources.get(4560);
            }
            if (!(exceptionOrNull instanceof ApiException2)) {
                int code;
                if (exceptionOrNull instanceof KeyStoreException) {
                    code = 2001;
                } else if (exceptionOrNull instanceof KeyException) {
                    code = 2002;
                } else if (exceptionOrNull instanceof KeyPermanentlyInvalidatedException) {
                    code = 2003;
                } else if (exceptionOrNull instanceof NullPointerException) {
                    code = 1005;
                } else if (exceptionOrNull instanceof UnrecoverableKeyException) {
                    code = 2007;
                } else if (exceptionOrNull instanceof ProviderException) {
                    code = 2016;
                } else {
                    code = 2001;
                }

                exceptionOrNull = new ValidationException(code, msg);
            }

            throw sneakyThrow(exceptionOrNull);
        }

        ErrorHandler.check(result);
        return (KeyPair) result;

    }

    /**
     * Does not touch the keystore. It builds a string from Build.VERSION.RELEASE and SDK_INT
     * placed between three resource strings. For example, on a device reporting release 14 and API
     * level 34, the result is the first string, 14, the second string, 34, then the third string.
     */
    @Override
    public String getAlias() {
        String osVersion = Build.VERSION.RELEASE;
        int apiLevel = Build.VERSION.SDK_INT;
        return Strings2.resources.get(4556) + osVersion + Strings2.resources.get(4557) + apiLevel + Strings2.resources.get(4558);
    }

    /**
     * Configures the shared KeyGenerator for alias with the given purposes and size, plus a block
     * mode, padding and digest named by resource strings, and returns the same instance. Android
     * Keystore restricts the resulting key to exactly these block modes and paddings.
     */
    public final KeyGenerator initKeyGenerator(String alias, int purposes, int keySize) {
        try {
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, purposes);
            KeyGenParameterSpec spec = builder.setKeySize(keySize).setBlockModes(Strings2.resources.get(4589)).setEncryptionPaddings(Strings2.resources.get(4590)).setDigests(Strings2.resources.get(4591)).build();

            NullChecks.checkNotNullFormatted(spec, Strings2.resources.get(4592));
            this.keyGenerator.init(spec);
            return this.keyGenerator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the public key for alias, taken from its certificate. On API 28 and above it asks
     * the store for the certificate directly. Below 28 it reads the whole entry and returns null
     * unless the entry is a PrivateKeyEntry that carries a certificate, so a missing or secret-key
     * alias gives null. It does not call load, so callers must load the store first.
     */
    public final PublicKey loadPublicKey(String alias) {
        try {
            NullChecks.checkParameterNotNull(alias, Strings2.resources.get(4593));
            PublicKey publicKey = null;
            Certificate certificate;
            if (Build.VERSION.SDK_INT >= 28) {
                certificate = this.keyStore.getCertificate(alias);
                NullChecks.checkNotNullFormatted(certificate, Strings2.resources.get(4594));
            } else {
                KeyStore store = this.keyStore;

                KeyStore.Entry entry = store.getEntry(alias, (KeyStore.ProtectionParameter)null);

                // A null entry or a SecretKeyEntry fails this test and becomes null, which ends
                // the method with a null result.
                KeyStore.PrivateKeyEntry castEntry = entry instanceof KeyStore.PrivateKeyEntry ? (KeyStore.PrivateKeyEntry)entry : null;

                KeyStore.PrivateKeyEntry privateKeyEntry = castEntry;
                if (privateKeyEntry == null) {
                    return publicKey;
                }

                Certificate entryCertificate = privateKeyEntry.getCertificate();

                if (entryCertificate == null) {
                    return publicKey;
                }

                certificate = entryCertificate;
            }

            publicKey = certificate.getPublicKey();
            return publicKey;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the private key for alias, or null. On API 28 and above it uses getKey with no
     * password, and anything that is not a PrivateKey, such as a SecretKey, yields null. Below 28
     * the entry must be a PrivateKeyEntry. Like loadPublicKey, it needs a store that has already
     * been loaded.
     */
    public final PrivateKey loadPrivateKey(String alias) {
        try {
            PrivateKey privateKey = null;

            Key key;

            if (Build.VERSION.SDK_INT >= 28) {
                key = this.keyStore.getKey(alias, null);

                if (key instanceof PrivateKey) {
                    privateKey = (PrivateKey) key;
                }

                return privateKey;
            } else {
                KeyStore store = this.keyStore;
                KeyStore.Entry entry = store.getEntry(alias, (KeyStore.ProtectionParameter)null);

                KeyStore.PrivateKeyEntry castEntry = entry instanceof KeyStore.PrivateKeyEntry ? (KeyStore.PrivateKeyEntry)entry : null;

                KeyStore.PrivateKeyEntry privateKeyEntry = castEntry;

                PrivateKey entryKey;
                if (privateKeyEntry != null) {
                    entryKey = privateKeyEntry.getPrivateKey();
                } else {
                    entryKey = null;
                }

                return entryKey;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at each call site, so checked
        // exceptions leave without a throws clause. The RuntimeException return type lets callers
        // write throw sneakyThrow(x), which tells the compiler the branch ends there.
        throw (T) thrown;
    }

    /**
     * Has only constructors. The public one, taking a DefaultConstructorMarker, delegates to the
     * private one and is the one the static initializer calls.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
