// Stand-in for a listener type of a merged library (its real name was lost), which merged lambda code
// (app.support.ConsumerAdapter) knows as analytics.PlaybackListener and checks the listener it is invoked on against.
// Called members only (none).
package analytics;

public interface PlaybackListener {
}
