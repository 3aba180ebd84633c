package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts a value of type {@code F} into a value of type {@code T}.
 */
public interface Converter<F, T> {

  /**
   * May throw IOException while reading or writing the value.
   */
  T convert(F value) throws IOException;

  /**
   * Creates {@link Converter} instances for a type; by default every type is unhandled and
   * {@code null} is returned.
   */
  abstract class Factory {

    /**
     * Returning null means this factory does not handle the type. Override it to supply a
     * converter.
     */
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
      return null;
    }

    /**
     * Null means unhandled here as well.
     */
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      return null;
    }

  }
}
