package app.media.support;

import android.media.metrics.PlaybackMetrics;

/** Factory helpers for constructing {@link PlaybackMetrics} builders. */
public final class PlaybackMetricsBuilders {

  /**
   * Returns a new {@link PlaybackMetrics.Builder} instance.
   *
   * @return new builder instance.
   */
  public static PlaybackMetrics.Builder newBuilder() {
    // Each call returns a fresh builder, so callers never share state.
    return new PlaybackMetrics.Builder();
  }
}
