/*
 * Holds either a Boolean (type 0, stored in a BooleanHolder) or a String (type 1). toString wraps
 * a string in angle brackets and falls back to Object.toString for the Boolean case.
 */
package unnamed;

public class JsonValue implements Configurator {

    public final int type;

    public final Object value;

    public JsonValue(Boolean value) {
        type = 0;
        // Unboxing throws NullPointerException for a null Boolean.
        this.value = new BooleanHolder(value.booleanValue());
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return "<" + (String) value + ">";
            default:
                return super.toString();
        }
    }

    public JsonValue(String value) {
        type = 1;
        this.value = value;
    }
}
