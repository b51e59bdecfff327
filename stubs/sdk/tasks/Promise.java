// Stand-in for a task type of a merged library (its real name was lost), which merged lambda classes
// (app.media.support: ColorMapPutter, SystemTimeProvider) know as tasks.Promise and receive without reading it.
// Called members only (none).
package tasks;

public class Promise {
}
