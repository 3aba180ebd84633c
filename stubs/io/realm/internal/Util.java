// Stand-in for io.realm.internal.Util (Realm Java).
package io.realm.internal;

public class Util {
    /** The model class of an object or proxy class (the stand-in has no proxy subclasses). */
    public static Class getOriginalModelClass(Class clazz) {
        return clazz;
    }

    public static Class a(Class clazz) {
        return getOriginalModelClass(clazz);
    }
}
