package unnamed;

/**
 * How a token record was activated. TokenRecord only keeps it and folds it into its hash code and
 * text.
 */
public final class ActivationMethod {
}
