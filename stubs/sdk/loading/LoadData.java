// Stand-in for a type of a merged library (its real name was lost), which merged lambda code
// (app.media.support.SwitchInvoker) takes as an argument and ignores. Called members only (none).
package loading;

public final class LoadData {
}
