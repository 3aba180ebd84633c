/*
 * One-argument function used as a map default: it rejects a null Transaction through NullChecks
 * and otherwise returns 0L boxed as a Long; INSTANCE is the shared copy.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class ZeroTimeProvider extends Lambda implements ParamFunction {
    public static final ZeroTimeProvider INSTANCE = new ZeroTimeProvider();

    @Override
    public Object invoke(Object transaction) {
        NullChecks.checkParameterNotNull((Transaction) transaction, Strings2.resources.get(1382));
        return 0L;
    }

    public ZeroTimeProvider() {
        super(1);
    }
}
