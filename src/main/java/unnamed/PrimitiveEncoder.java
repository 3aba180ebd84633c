/*
 * Firebase ValueEncoder with two shared instances. STRING, kind 0, writes a String and BOOLEAN,
 * kind 1, writes a Boolean, each to the ValueEncoderContext passed as target.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
   public static final PrimitiveEncoder BOOLEAN;
   public static final PrimitiveEncoder STRING = new PrimitiveEncoder(0);
   public final int kind;

   static {
      BOOLEAN = new PrimitiveEncoder(1);
   }

   public PrimitiveEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // Any kind except 0 takes the Boolean path; a value of the wrong type throws
      // ClassCastException.
      switch(this.kind) {
      case 0:
         String text = (String)value;
         ValueEncoderContext stringContext = (ValueEncoderContext)target;
         stringContext.add(text);
         return;
      default:
         Boolean flag = (Boolean)value;
         ValueEncoderContext booleanContext = (ValueEncoderContext)target;
         booleanContext.add(flag);
      }
   }
}
