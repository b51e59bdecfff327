package checks;

/**
 * Argument checks of collection sizes (as Guava's CollectPreconditions.checkNonnegative).
 */
public final class Arguments {

    private Arguments() {
    }

    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
