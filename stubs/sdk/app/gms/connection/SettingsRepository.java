// Stand-in for the Play services handler that queued operations are posted to (its real name was lost in the merge),
// which merged Play services code (app.gms.connection.QueuedOperation and its subclasses) knows as
// app.gms.connection.SettingsRepository and only passes on. Called members only (none).
package app.gms.connection;

public class SettingsRepository {
}
