// Stand-in for a merged library's log helper (its real name was lost), which merged lambda code
// (app.media.support.ColorMapPutter) calls as shared.Logger.log with a tag and a message; it writes to the Android log.
package shared;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs [message] under [tag]. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
