/*
 * Stateless singleton whose check requires a non-null alias and returns true only when the alias
 * differs from both of two resource-table strings.
 */
package unnamed;

public final class Validator {
    public static final Validator INSTANCE = new Validator();

    private Validator() {
    }

    public static final boolean isValid(String smartSignKeyAlias) {
        NullChecks.checkParameterNotNull(smartSignKeyAlias, Strings2.StringResources.get(2014));
        return !NullChecks.areEqual(smartSignKeyAlias, Strings2.StringResources.get(2015)) && !NullChecks.areEqual(smartSignKeyAlias, Strings2.StringResources.get(2016));
    }
}
