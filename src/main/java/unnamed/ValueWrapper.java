/*
 * Holder for one ResultEvent payload; toString appends the payload and a closing bracket to a
 * fixed resource prefix.
 */
package unnamed;

import unnamed.ResultEvent.Payload;

public final class ValueWrapper {

    public final Payload value;


    public ValueWrapper(Payload value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringBuilders.create(Res.strings.get(4706)).append(this.value).append(']').toString();
    }
}
