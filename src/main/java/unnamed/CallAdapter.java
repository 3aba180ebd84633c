/*
 * Adapts an HttpCall into a value of type T; Factory picks an adapter from a method's return type
 * and annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    T adapt(HttpCall<R> call);

    Type responseType();

    abstract class Factory {
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
