// Stand-in for a listener type of a merged library (its real name was lost), which merged lambda classes
// (app.media.support) know as playback.PlaybackListener: they check that the listener an event is delivered to is
// one, and take its nested EventContext as an argument. Called members only (none).
package playback;

public interface PlaybackListener {
    /** A value that the lambda classes take and ignore. */
    final class EventContext {
    }
}
