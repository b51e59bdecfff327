// Stand-in for ML Kit's logging options base class (its real name was lost in the merge), which merged ML Kit code
// (app.encoding.MLKitLoggingOptions) extends as app.encoding.LoggingOptionsBase and compares other options by: the
// library name, whether Firelog is enabled and the Firelog event type. Called members only.
package app.encoding;

public abstract class LoggingOptionsBase {
    public abstract String getLibraryName();

    public abstract boolean isEnableFirelog();

    public abstract int getFirelogEventType();
}
