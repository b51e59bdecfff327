// Stand-in for Media3's Assertions under the name that merged Media3 code (app.encoding.SingleItemSeekMap) uses,
// util.Assertions: the served androidx.media3.common.util.Assertions.
package util;

public final class Assertions {
    private Assertions() {
    }

    /** Throws IllegalArgumentException when [expression] is false. */
    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }
}
