package unnamed;

/**
 * Checks a parallelism limit given to limitedParallelism.
 */
public final class ParallelismChecks {
    private ParallelismChecks() {
    }

    /**
     * A limit below 1 throws IllegalArgumentException naming the value.
     */
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(String.valueOf(parallelism));
        }
    }
}
