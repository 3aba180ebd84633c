package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.SessionStore;

import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;

import unnamed.AppComponentApi;
import unnamed.BiometricSignCallback;
import unnamed.CryptoHelper;
import unnamed.KeyStoreOperations;
import unnamed.LoginFragment;
import unnamed.ValidationException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/**
 * The key store operations and the crypto helper as the app's component builds them, over the
 * device key store stand-in. Where a hidden algorithm, digest or alias stops a call, the test
 * checks the error the code maps for it.
 */
@RunWith(AppTestRunner.class)
public class KeysTest extends ApiTest {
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

    /**
     * The key-pair getters stop at the hidden curve/digest before a key exists (2001). The app's
     * signer, given an EC key pair, makes a signature that verifies against its public key.
     */
    @Test
    public void keyPairStopsAtHiddenDigestAndASignatureVerifies() throws Exception {
        assertCode(2001, keys::getEnrollmentKeyPair);

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        String signed = crypto.sign("challenge", pair.getPrivate());

        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(pair.getPublic());
        verifier.update("challenge".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signed)));
    }

    /**
     * With an AES key, a value encrypted and then decrypted comes back unchanged; with another key
     * the caller gets its fallback.
     */
    @Test
    public void encryptedValueDecryptsUnchanged() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        EncryptedValue value = crypto.encrypt("1234", key);
        assertEquals("1234", crypto.decrypt(value, key, "fallback"));
        assertEquals("fallback", crypto.decrypt(value, generator.generateKey(), "fallback"));
    }

    /**
     * No key in the store: the key store maps a missing session or server key to 1005.
     */
    @Test
    public void missingKeyGivesMappedError() throws Exception {
        assertCode(1005, keys::getSessionSecretKey);
        assertCode(1005, keys::getServerPublicKey);
        assertNull(keys.getPrivateKey());
    }

    /**
     * Biometric login: with the login key loaded (BiometricSignCallback, as the challenge callback
     * sets it), the login screen opens the real BiometricPrompt bound to the app's signature. A
     * user cancel (10) goes to onCancelled and shows nothing; any other error, here a lockout (7),
     * reaches the login's callback, which shows the prompt's error text (the login asks for it).
     */
    @Test
    public void biometricLoginShowsThePromptErrorAndIgnoresACancel() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment screen = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        BiometricSignCallback loaded = new BiometricSignCallback(screen.getPresenter(), "challenge", "user");
        PrivateKey key = KeyPairGenerator.getInstance("EC").generateKeyPair().getPrivate();
        StringBuilder shown = new StringBuilder();

        for (int code : new int[] {10, 7}) {
            loaded.onSuccess(key);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(code, "error " + code);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            AppStartTest.texts(login.getWindow().getDecorView(), shown);
        }
        assertFalse(shown.toString(), shown.toString().contains("error 10"));
        assertTrue(shown.toString(), shown.toString().contains("error 7"));
    }
}
