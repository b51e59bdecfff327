// Stand-in for a Play services base class (an operation queued on a handler and delivered later; its real name was
// lost in the merge), which merged Play services code (app.gms.connection.ConnectionFailureNotifier,
// ConnectionResultTask) knows as app.gms.connection.QueuedOperation. Called members only: the constructor taking the
// handler and deliver, which each subclass implements.
package app.gms.connection;

public abstract class QueuedOperation {
    public final SettingsRepository handler;

    protected QueuedOperation(SettingsRepository handler) {
        this.handler = handler;
    }

    /** Runs the operation. */
    public abstract void deliver();
}
