/*
 * Value holder for a view-creation request: a view, a name, a context and an attribute set. Its
 * equals, hashCode and toString are all based on these four fields.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewCreationInfo {
    static {
        new Companion(null);
    }

    public final View view;
    public final String name;
    public final Context context;
    public final AttributeSet attrs;

    /**
     * The name and the context must not be null; the view and the attributes may be null.
     */
    public ViewCreationInfo(View view, String str, Context context2, AttributeSet attributeSet) {
        Intrinsics.checkParameterIsNotNull(str, Strings2.StringResources.get(4115));
        Intrinsics.checkParameterIsNotNull(context2, Strings2.StringResources.get(4116));
        this.view = view;
        this.name = str;
        this.context = context2;
        this.attrs = attributeSet;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Equal when it is the same object, or another ViewCreationInfo whose four fields are pairwise
     * equal by areEqual, which treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewCreationInfo) {
                ViewCreationInfo viewCreationInfo = (ViewCreationInfo) obj;
                if (!Intrinsics.areEqual(this.view, viewCreationInfo.view) || !Intrinsics.areEqual(this.name, viewCreationInfo.name) || !Intrinsics.areEqual(this.context, viewCreationInfo.context) || !Intrinsics.areEqual(this.attrs, viewCreationInfo.attrs)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in the order view, name, context, attrs with multiplier 31, counting
     * null as 0: ((view*31 + name)*31 + context)*31 + attrs, wrapping on int overflow; four null
     * fields give 0.
     */
    public int hashCode() {
        View view2 = this.view;
        int hashCode = (view2 != null ? view2.hashCode() : 0) * 31;
        String str = this.name;
        int hashCode2 = str != null ? str.hashCode() : 0;
        Context context2 = this.context;
        int hashCode3 = context2 != null ? context2.hashCode() : 0;
        AttributeSet attributeSet = this.attrs;
        int i = 0;
        if (attributeSet != null) {
            i = attributeSet.hashCode();
        }
        return ((hashCode3 + ((hashCode2 + hashCode) * 31)) * 31) + i;
    }

    /**
     * Label strings from the resource table alternate with the four field values in declaration
     * order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings2.StringResources.get(4117));
        sb.append(this.view);
        sb.append(Strings2.StringResources.get(4118));
        sb.append(this.name);
        sb.append(Strings2.StringResources.get(4119));
        sb.append(this.context);
        sb.append(Strings2.StringResources.get(4120));
        sb.append(this.attrs);
        sb.append(Strings2.StringResources.get(4121));
        return sb.toString();
    }
}
