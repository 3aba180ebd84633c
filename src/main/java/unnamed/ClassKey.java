/*
 * Wraps a Class as a key whose equality and hash follow the wrapped class alone, so keys built
 * from the same class find the same entry in hash-based collections.
 */
package unnamed;

public final class ClassKey implements KClassLike<Object> {
    public final Class<?> type;

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ClassKey) && NullChecks.areEqual(this.type, ((ClassKey) obj).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return this.type.toString() + Strings2.StringResources.getString(2690);
    }

    @Override
    public Class<?> getType() {
        return this.type;
    }

    /**
     * Both arguments must be non-null; the string is checked but not stored.
     */
    public ClassKey(Class<?> cls, String str) {
        NullChecks.checkParameterNotNull(cls, Strings2.StringResources.getString(2688));
        NullChecks.checkParameterNotNull(str, Strings2.StringResources.getString(2689));
        this.type = cls;
    }

}
