// Stand-in for a task continuation type of a merged library (its real name was lost), which merged lambda classes
// (app.media.support: ColorMapPutter, SystemTimeProvider) know as tasks.PromiseHandler and implement: it maps a
// finished task to a result. Called members only.
package tasks;

public interface PromiseHandler {
    Object handle(Promise promise);
}
