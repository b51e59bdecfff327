// Stand-in for a listener-set type of a merged library (its real name was lost), which merged lambda classes
// (app.media.support: ColorMapPutter, SwitchInvoker, SystemTimeProvider) know as dispatch.ListenerDispatcher and
// implement its Event: an event that is invoked on each listener of the set. Called members only.
package dispatch;

public final class ListenerDispatcher {
    private ListenerDispatcher() {
    }

    /** An event delivered to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
