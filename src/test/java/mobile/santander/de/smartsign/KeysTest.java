package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.UnsupportedCharsetException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.AppComponentApi;
import unnamed.CryptoHelper;
import unnamed.KeyStoreOperations;
import unnamed.UnitResult;
import unnamed.ValidationException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The key store operations and the crypto helper as the app's component builds them, over the
 * device key store stand-in. Where a hidden algorithm, digest or alias stops a call, the test
 * checks the error the code maps for it.
 */
@RunWith(AppTestRunner.class)
public class KeysTest {
    KeyStoreOperations keys;
    SessionStore session;
    CryptoHelper crypto;

    @Before
    public void graph() {
        AppComponentApi app = ((SmartSignApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        keys = app.getKeyStoreOperations();
        session = app.getSessionStore();
        crypto = session.cipher;
    }

    interface KeyCall {
        Object run() throws Exception;
    }

    static void assertCode(int code, KeyCall call) throws Exception {
        try {
            call.run();
            fail("expected ValidationException " + code);
        } catch (ValidationException e) {
            assertEquals(code, e.errorCode);
        }
    }

    /** Where the hidden charset name (Charsets.defaultCharset) stops text-to-bytes. */
    static void assertCharsetStop(KeyCall call) throws Exception {
        try {
            call.run();
            fail("expected the charset stop");
        } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(String.valueOf(cause), cause instanceof UnsupportedCharsetException
                    || String.valueOf(cause).contains(UnsupportedCharsetException.class.getName()));
        }
    }

    /**
     * The key-pair getters stop at the hidden curve/digest before a key exists (2001). The app's
     * signer, given a key pair, inits the graph's Signature and then stops at the hidden charset.
     */
    @Test
    public void keyPairStopsAtHiddenDigestAndSigningAtHiddenCharset() throws Exception {
        assertCode(2001, keys::getEnrollmentKeyPair);

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        assertCharsetStop(() -> crypto.sign("challenge", pair.getPrivate()));
    }

    /**
     * Secret-key generation stops at the hidden block mode/padding/digest (2001). With an AES key,
     * encrypting stops at the hidden charset; a value the graph's cipher encrypted decrypts, but
     * turning it into text stops there too, so the caller gets its fallback (mapped 2013).
     */
    @Test
    public void encryptStopsAtHiddenCharsetAndDecryptGivesFallback() throws Exception {
        assertCode(2001, keys::generateSecretKey);

        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        assertCharsetStop(() -> crypto.encrypt("1234", key));

        crypto.cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = crypto.cipher.getIV();
        EncryptedValue value = new EncryptedValue(crypto.cipher.doFinal(new byte[] {'1', '2'}), iv);
        assertEquals("fallback", crypto.decrypt(value, key, "fallback"));
    }

    /**
     * No session key in the store: the key store maps it to 1005, the public-key getters to
     * their codes, and the session store neither stores nor reads a value.
     */
    @Test
    public void missingKeyGivesMappedError() throws Exception {
        assertCode(1005, keys::getSessionSecretKey);
        assertCode(1005, keys::getServerPublicKey);
        assertNull(keys.getPrivateKey());

        assertSame(UnitResult.INSTANCE, session.storeEncrypted("enc", "iv", "secret"));
        assertEquals("none", session.readEncrypted("enc", "iv", "none"));
    }
}
