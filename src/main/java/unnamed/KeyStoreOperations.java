/*
 * Interface for reading keys, key pairs and key-state flags from a key store, plus producing a
 * secret key. Every method except getAlias declares ValidationException.
 */
package unnamed;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

/**
 * Access to keys and key state. Failures surface as ValidationException, as HardwareKeyStore
 * throws them.
 */
public interface KeyStoreOperations {
    PublicKey getPublicKey() throws ValidationException;

    String getAlias();

    PrivateKey getPrivateKey() throws ValidationException;

    KeyPair getSigningKeyPair() throws ValidationException;

    KeyPair getAuthKeyPair() throws ValidationException;

    KeyPair getBackupKeyPair() throws ValidationException;

    /**
     * PublicKeyProvider calls this one and posts either the key or the ValidationException to its
     * callback.
     */
    PublicKey getStoredPublicKey() throws ValidationException;
    /**
     * The state flags are boxed Boolean values, so an implementation may return null as well as
     * true or false.
     */
    Boolean isBiometricEnabled() throws ValidationException;
    Boolean isFingerprintAvailable() throws ValidationException;

    Boolean isKeyValid() throws ValidationException;

    Boolean isKeyRevoked() throws ValidationException;

    Boolean isPinSet() throws ValidationException;

    PublicKey getServerPublicKey() throws ValidationException;

    PrivateKey getAuthPrivateKey() throws ValidationException;

    PrivateKey getTransportPrivateKey() throws ValidationException;

    PrivateKey getSessionPrivateKey() throws ValidationException;

    KeyPair getEnrollmentKeyPair() throws ValidationException;

    SecretKey getSessionSecretKey() throws ValidationException;

    SecretKey generateSecretKey() throws ValidationException;
}
