/*
 * Throws IllegalStateException naming clazz when configuration is null; otherwise returns doing
 * nothing.
 */
package unnamed;

public final class NonNullCheck
{
    private NonNullCheck() { }

    public static<T> void checkNotNull(T configuration, Class<T> clazz)
    {
        if (configuration == null)
        {
            throw new IllegalStateException(clazz.getCanonicalName() + Res.StringTable.get(1179));
        }
    }
}
