package unnamed;

/**
 * The data of a pushed message, read from its payload: a message to show or a transaction to sign.
 */
public interface TokenData {
}
