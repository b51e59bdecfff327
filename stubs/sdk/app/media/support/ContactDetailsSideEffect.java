// Stand-in for a listener type of a merged library (its real name was lost), which merged lambda classes
// (app.media.support, app.support) know as app.media.support.ContactDetailsSideEffect: they check that the listener
// an event is delivered to is one, and take its nested NavigateBack as an argument. Called members only (none).
package app.media.support;

public interface ContactDetailsSideEffect {
    /** A value that the lambda classes take and ignore. */
    final class NavigateBack {
    }
}
