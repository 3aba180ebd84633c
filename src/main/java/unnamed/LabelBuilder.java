/*
 * Builds a label string starting from a fixed text. Each buildLabel call appends two fixed pieces
 * to the stored label and returns it, so repeated calls keep lengthening the same field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class LabelBuilder {
   public String label = z.f.a(4738);

   @Inject
   public LabelBuilder() {
   }

   public final String buildLabel() {
      this.label = StringConcat.concat(this.label, z.f.a(4739));
      this.label = StringConcat.concat(this.label, z.f.a(4740));
      String suffix = z.f.a(4741);
      if (!Intrinsics.areEqual(suffix, suffix)) {
         String label = this.label;
         String upper = suffix.toUpperCase();
         Intrinsics.checkNotNullExpressionValue(upper, z.f.a(4742));
         this.label = label + z.f.a(4743) + upper + z.f.a(4744);
      }

      return this.label;
   }
}
