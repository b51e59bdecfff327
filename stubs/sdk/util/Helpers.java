// Stand-in for a string helper of a merged library (its real name was lost), which merged ML Kit code
// (app.encoding.MLKitLoggingOptions.toString) calls as util.Helpers.appendAndBuild: it appends a number and a suffix
// to a builder and returns the whole text. Called members only.
package util;

public final class Helpers {
    private Helpers() {
    }

    /** [builder]'s text followed by [value] and [suffix]. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
