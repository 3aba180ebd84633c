/*
 * Value object for one view inflation: tag name, context, optional attributes, optional parent
 * view and the fallback creator. The main constructor checks name, context and factory, while
 * attrs and parent may be null. The mask constructor can null those two before delegating. equals,
 * hashCode and toString all cover the five fields in declaration order.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.github.inflationx.viewpump.FallbackViewCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateRequest {
    public final String name;
    public final Context context;
    public final AttributeSet attrs;
    public final View parent;
    public final FallbackViewCreator factory;

    static {
        new InflateRequest.Companion((DefaultConstructorMarker) null);
    }

    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, FallbackViewCreator factory) {
        NullChecks.checkArgumentNotNull(name, Strings.RESOURCES.get(3717));
        NullChecks.checkArgumentNotNull(context, Strings.RESOURCES.get(3718));
        NullChecks.checkArgumentNotNull(factory, Strings.RESOURCES.get(3719));
        this.name = name;
        this.context = context;
        this.attrs = attrs;
        this.parent = parent;
        this.factory = factory;
    }

    /**
     * Other mask bits are ignored, so name, context and factory always pass through and are still
     * checked.
     */
    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, FallbackViewCreator factory, int mask) {
        // Bit 4 of mask drops attrs. Bit 8 of mask drops parent.
        this(name, context, (mask & 4) != 0 ? null : attrs, (mask & 8) != 0 ? null : parent, factory);
    }


    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once, and anything that is not an InflateRequest,
        // including null, is unequal.
        if (this != other) {
            if (other instanceof InflateRequest) {
                InflateRequest request = (InflateRequest) other;
                if (NullChecks.areEqual(this.name, request.name) && NullChecks.areEqual(this.context, request.context) && NullChecks.areEqual(this.attrs, request.attrs) && NullChecks.areEqual(this.parent, request.parent) && NullChecks.areEqual(this.factory, request.factory)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Uses the 31-multiplier fold (((h(name)·31 + h(context))·31 + h(attrs))·31 +
        // h(parent))·31 + h(factory), where a null field counts as 0. A request without attrs or
        // parent therefore still hashes.
        int result = (name != null ? name.hashCode() : 0) * 31;
        Context context = this.context;
        result = (result + (context != null ? context.hashCode() : 0)) * 31;
        AttributeSet attrs = this.attrs;
        result = (result + (attrs != null ? attrs.hashCode() : 0)) * 31;
        View parent = this.parent;
        result = (result + (parent != null ? parent.hashCode() : 0)) * 31;
        FallbackViewCreator factory = this.factory;
        return result + (factory != null ? factory.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels from the string table alternate with the five field values.
        return StringBuilders.create(Strings.RESOURCES.get(3720)).append(this.name).append(Strings.RESOURCES.get(3721))
                .append(this.context).append(Strings.RESOURCES.get(3722)).append(this.attrs)
                .append(Strings.RESOURCES.get(3723)).append(this.parent).append(Strings.RESOURCES.get(3724))
                .append(this.factory).append(Strings.RESOURCES.get(3725)).toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
