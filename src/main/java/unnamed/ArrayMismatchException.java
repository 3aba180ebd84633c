/*
 * Unchecked exception whose message puts the type name and the expected and actual string arrays,
 * each rendered by Arrays.toString, between fixed resource strings.
 */
package unnamed;

import java.util.Arrays;

public class ArrayMismatchException extends RuntimeException {
    public ArrayMismatchException(String typeName, String[] expectedOrder, String[] actualOrder) {
        super(StringBuilders.concat(new StringBuilder().append(Res.strings.get(4513)).append(typeName)
                .append(Res.strings.get(4514)).append(Arrays.toString(expectedOrder)).append(Res.strings.get(4515)),
                Arrays.toString(actualOrder), Res.strings.get(4516)));
    }

}
