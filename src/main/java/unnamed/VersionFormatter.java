package unnamed;

/**
 * Brings a version string into one form before versions are compared: each part between the
 * separators as a plain number, a part that is not a number as 0.
 */
public final class VersionFormatter {

    private VersionFormatter() {
    }

    public static String format(String version) {
        if (version == null) {
            return null;
        }
        String separator = res.StringTable.get(6144);
        StringBuilder builder = new StringBuilder();
        for (String part : kotlin.text.StringsKt.split(version, new String[]{separator}, false, 0)) {
            if (builder.length() != 0) {
                builder.append(separator);
            }
            int number;
            try {
                number = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                number = 0;
            }
            builder.append(number);
        }
        return builder.toString();
    }
}
