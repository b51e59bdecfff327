// Stand-in for a listener-set type of a merged library (its real name was lost), which merged lambda code
// (app.support.ConsumerAdapter) knows as playback.ListenerHub and implements its Callback: invoked on each listener.
// Called members only.
package playback;

public final class ListenerHub {
    private ListenerHub() {
    }

    /** A callback delivered to one listener. */
    public interface Callback {
        void invoke(Object listener);
    }
}
