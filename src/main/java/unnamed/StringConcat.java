package unnamed;

public final class StringConcat {
    /**
     * i only sizes the builder; concat(16, "id=", 7) gives "id=7".
     */
    public static String concat(int i, String str, int i2) {
        StringBuilder stringBuilder = new StringBuilder(i);
        stringBuilder.append(str);
        stringBuilder.append(i2);
        return stringBuilder.toString();
    }

    /**
     * The two texts joined, as Kotlin's String.plus; concat("a", "b") gives "ab".
     */
    public static String concat(String str, String other) {
        return str + other;
    }

    public static String plus(String str, String other) {
        return str + other;
    }
}
