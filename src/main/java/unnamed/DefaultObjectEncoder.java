/*
 * Fallback encoder that never encodes: every call throws an EncodingException whose message ends
 * with the object's canonical class name.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class DefaultObjectEncoder implements ObjectEncoder {

  public static final DefaultObjectEncoder INSTANCE = new DefaultObjectEncoder();

  @Override
  public void encode(Object obj, Object context) {
    throw new EncodingException(StringBuilders.create(Strings2.StringResources.getString(2587)).append(obj.getClass().getCanonicalName())
            .toString());
  }
}
