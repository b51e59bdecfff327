// Stand-in for a player type of a merged library (its real name was lost), which merged lambda code
// (app.media.support.ColorMapPutter) names for its nested Progress, taken as an argument and ignored. Called members
// only (none).
package player;

public final class PlayerState {
    private PlayerState() {
    }

    public static final class Progress {
    }
}
