/*
 * Keeps a plain DEFAULT provider and an optional IMPLEMENTATION, created by reflection during
 * class initialisation from a class name in the string table. A missing class leaves
 * IMPLEMENTATION null. Any other reflection failure throws a RealmException with one shared
 * message; for InvocationTargetException, the cause is the constructor's own exception.
 */
package unnamed;

import io.realm.exceptions.RealmException;

import java.lang.reflect.InvocationTargetException;

public class RealmProvider {

    public static final RealmProvider DEFAULT;
    public static RealmProvider IMPLEMENTATION;

    static {
        String errorMessage = Strings2.resources.get(1815);
        DEFAULT = new RealmProvider();
        IMPLEMENTATION = null;
        try {
            String clazz = Strings2.resources.get(1816);
            IMPLEMENTATION = (RealmProvider) Class.forName(clazz).getDeclaredConstructor().newInstance();
        } catch(ClassNotFoundException ignored) {
        } catch(InstantiationException e) {
            throw new RealmException(errorMessage, e);
        } catch(IllegalAccessException e) {
            throw new RealmException(errorMessage, e);
        } catch(NoSuchMethodException e) {
            throw new RealmException(errorMessage, e);
        } catch(InvocationTargetException e) {
            throw new RealmException(errorMessage, e.getTargetException());
        }
    }

    /**
     * With true it returns IMPLEMENTATION, which can be null; getImplementation falls back to
     * DEFAULT instead.
     */
    public static RealmProvider select(boolean useImplementation) {
        return useImplementation ? IMPLEMENTATION : DEFAULT;
    }

    public static RealmProvider getImplementation() {
        return IMPLEMENTATION != null ? IMPLEMENTATION : DEFAULT;
    }

}
