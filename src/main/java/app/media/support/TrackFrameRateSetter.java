package app.media.support;

import android.media.metrics.TrackChangeEvent;

/** Adapters for setting the frame rate on a {@link TrackChangeEvent.Builder}. */
public final class TrackFrameRateSetter {

  /**
   * Sets the video frame rate on the provided builder.
   *
   * @param builder Builder whose frame rate should be updated.
   * @param frameRate The frame rate in frames per second.
   */
  public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
    // Plain reference assignment: the caller's builder itself is changed, and nothing is returned.
    android.media.metrics.TrackChangeEvent.Builder typed = builder;
    // The value is passed as given, with no check on range or sign.
    typed.setVideoFrameRate(frameRate);
  }
}
