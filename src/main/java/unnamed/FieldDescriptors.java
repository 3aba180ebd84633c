/*
 * Attaches the annotation built from an AtProtobuf to a Firebase encoder field descriptor builder
 * and returns the built descriptor. The passed builder is changed in place.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

@SuppressWarnings("WeakerAccess")
public final class FieldDescriptors {

  public static FieldDescriptor buildProtoField(AtProtobuf proto,
                                                FieldDescriptor.Builder builder) {
    builder.withProperty(proto.build());
    FieldDescriptor result = builder.build();
    return result;
  }

}
