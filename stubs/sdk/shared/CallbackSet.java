// Stand-in for a listener-set type of a merged library (its real name was lost), which merged lambda classes
// (app.media.support: ColorMapPutter, SwitchInvoker, SystemTimeProvider) know as shared.CallbackSet and implement its
// Event: an event that is invoked on each listener of the set. Called members only.
package shared;

public final class CallbackSet {
    private CallbackSet() {
    }

    /** An event delivered to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
