package unnamed;

import java.security.PrivateKey;

import javax.inject.Inject;

/**
 * Gives the device's private key, with which the session token is signed for each request.
 */
public final class SessionRepository {
    public final SmartSignRepository repository;

    @Inject
    public SessionRepository(SmartSignRepository repository) {
        this.repository = repository;
    }

    public final PrivateKey getPrivateKey() throws ValidationException {
        return this.repository.keyStore.getPrivateKey();
    }
}
