/*
 * Holds a result object together with a handler that takes a Throwable, and gives the pair
 * value-based equality. Two instances are equal when the value (null allowed) and the handler both
 * match through NullChecks.areEqual, and hashCode mixes the same two fields, so equal instances
 * hash alike.
 */
package unnamed;

public final class CompletionValue {
    public final Object value;
    public final ParamFunction<Throwable, UnitResult> completionHandler;

    public CompletionValue(Object value, ParamFunction<? super Throwable, UnitResult> completionHandler) {
        this.value = value;
        // The handler parameter accepts any supertype of Throwable and is stored through an
        // unchecked cast to the exact Throwable form.
        this.completionHandler = (ParamFunction<Throwable, UnitResult>) completionHandler;
    }

    @Override
    public String toString() {
        return StringBuilders.create(StringResources.Lookup.get(4210)).append(this.value).append(StringResources.Lookup.get(4211)).append(this.completionHandler).append(')').toString();
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        // A null value counts as 0, and the value's hash is multiplied by 31 before the handler's
        // hash is added. For example, value hash 2 and handler hash 5 give 2*31+5 = 67. The
        // handler is dereferenced directly, so hashCode needs a non-null handler.
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        return this.completionHandler.hashCode() + hash;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; any other object that is not a CompletionValue,
        // including null, is unequal.
        if (this != other) {
            if (other instanceof CompletionValue) {
                CompletionValue that = (CompletionValue) other;
                if (NullChecks.areEqual(this.value, that.value) && NullChecks.areEqual(this.completionHandler, that.completionHandler)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
