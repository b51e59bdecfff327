// Stand-in for a listener-set type of a merged library (its real name was lost), which merged lambda code
// (app.support.ConsumerAdapter) knows as events.ListenerRegistry and implements its Event: invoked on each listener.
// Called members only.
package events;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** An event delivered to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
