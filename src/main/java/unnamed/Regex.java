/*
 * Wraps a compiled java.util.regex.Pattern to offer whole-input matching, replace-all and limited
 * splitting, with toString giving the source text.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.StringResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {

    public final Pattern pattern;

    static {
        new Companion(null);
    }

    /**
     * Pattern.compile throws PatternSyntaxException on an invalid expression, so construction
     * fails at once.
     */
    public Regex(String regex) {
        Pattern pattern = Pattern.compile(regex);

        NullChecks.checkNotNullFormatted(pattern, StringResources.get(7939));
        this.pattern = pattern;
    }

    
    /**
     * Matcher.matches requires the whole input to match, so "ab" against pattern "a" gives false.
     */
    public final boolean matches(CharSequence input) {
        NullChecks.checkParameterNotNull(input, StringResources.get(7940));
        return this.pattern.matcher(input).matches();
    }

    
    /**
     * Replaces every match; the replacement follows Matcher syntax, so $1 inserts group 1, and a
     * literal $ or backslash needs escaping.
     */
    public final String replace(CharSequence input, String replacement) {
        String replaced = this.pattern.matcher(input).replaceAll(replacement);
        NullChecks.checkNotNullFormatted(replaced, StringResources.get(7941));
        return replaced;
    }

    
    /**
     * A limit of 0 means no cap, since i2 is then -1 and the break never fires. Example: splitting
     * "a,b,c" on "," with limit 2, the first piece "a" fills the list to i2 = 1, the loop stops,
     * and the rest "b,c" is added.
     */
    public final List<String> split(CharSequence input, int limit) {
        NullChecks.checkParameterNotNull(input, StringResources.get(7942));
        StringsKt.checkLimit(limit);

        Matcher matcher = this.pattern.matcher(input);
        // With limit 1, or with no match at all, the whole input comes back as the only element.
        if (limit == 1 || !matcher.find()) {
            return CollectionUtils.singletonListOf(input.toString());
        }

        ArrayList<String> list = new ArrayList<>(limit > 0 && limit <= 10 ? limit : 10);

        int i = 0;
        int i2 = limit - 1;
        do {
            list.add(input.subSequence(i, matcher.start()).toString());
            i = matcher.end();
            if (i2 >= 0 && list.size() == i2) {
                break;
            }
        } while (matcher.find());
        // Always runs, so trailing empty pieces are kept: "a," split on "," gives "a" and "".
        list.add(input.subSequence(i, input.length()).toString());
        return list;
    }

    @Override
    public String toString() {
        String pattern = this.pattern.toString();

        NullChecks.checkNotNullFormatted(pattern, StringResources.get(7943));
        return pattern;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
