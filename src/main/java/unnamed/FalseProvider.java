/*
 * One-argument function used as a map default: it rejects a null Transaction through NullChecks
 * and otherwise returns Boolean.FALSE; INSTANCE is the shared copy.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class FalseProvider extends Lambda implements ParamFunction {
    public static final FalseProvider INSTANCE = new FalseProvider();

    @Override
    public Object invoke(Object transaction) {
        NullChecks.checkParameterNotNull((Transaction) transaction, Strings2.resources.get(1351));
        return Boolean.FALSE;
    }

    public FalseProvider() {
        super(1);
    }
}
