/*
 * Reduces reflective Type objects to the classes and bounds the service factory needs. It covers
 * raw types of generic, array, variable and wildcard types, the upper bound of a type argument,
 * and annotation lookup by class.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers of the service factory.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // No Class exists for a generic array type, so a zero-length array of the raw
            // component gives it. For example, List<String>[] yields List[].class.
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable's declared bounds are ignored; it is always treated as Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound counts. ? extends Number gives Number; ? super Integer
            // gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        // An index beyond the type's arguments throws ArrayIndexOutOfBoundsException.
        Type paramType = type.getActualTypeArguments()[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    public static boolean containsAnnotation(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            // isInstance also matches annotations whose type implements cls; an empty array
            // returns false.
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
