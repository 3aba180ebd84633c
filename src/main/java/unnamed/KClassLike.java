package unnamed;

import java.lang.invoke.MethodType;

/**
 * A class seen as an owner of declarations.
 */
public interface KClassLike<T> extends ReflectedClass {
    Class<?> getType();

    /**
     * The class of the given type, boxed when it is primitive, so that int and Integer give the
     * same key.
     */
    static Class<?> keyOf(KClassLike<?> type) {
        return MethodType.methodType(type.getType()).wrap().returnType();
    }
}
