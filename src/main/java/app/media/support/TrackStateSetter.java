package app.media.support;

import android.media.metrics.TrackChangeEvent;

/** Adapters for setting the track state on a {@link TrackChangeEvent.Builder}. */
public final class TrackStateSetter {

  /**
   * Sets the track state on the provided builder to 0.
   *
   * @param builder Builder whose track state should be reset.
   */
  public static void resetTrackState(TrackChangeEvent.Builder builder) {
    // Mutates the caller's builder in place.
    android.media.metrics.TrackChangeEvent.Builder typed = builder;
    // 0 is TrackChangeEvent.TRACK_STATE_OFF, so the track is marked off.
    typed.setTrackState(0);
  }
}
