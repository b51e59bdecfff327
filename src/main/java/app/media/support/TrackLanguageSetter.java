package app.media.support;

import android.media.metrics.TrackChangeEvent;

/** Adapters for setting the track language on a {@link TrackChangeEvent.Builder}. */
public final class TrackLanguageSetter {

  /**
   * Sets the track language on the provided builder.
   *
   * @param builder Builder whose language should be updated.
   * @param language The language/region string.
   */
  public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String language) {
    // Plain reference assignment: the caller's builder itself is changed, and nothing is returned.
    android.media.metrics.TrackChangeEvent.Builder typed = builder;
    // The string is passed as given, with no check for null or format.
    typed.setLanguageRegion(language);
  }
}
