/*
 * Supplies the current wall-clock time to a TimeProvider caller and also serves as a listener
 * event, cast by kind, and a promise handler that returns -1.
 */
package app.media.support;

import com.google.android.exoplayer2.metadata.Metadata;

import io.intercom.android.sdk.utilities.commons.TimeProvider;

import tasks.Promise;

/** Time provider implementation that reads the current system clock. */
public final class SystemTimeProvider
    implements dispatch.ListenerDispatcher.Event,
        TimeProvider,
        shared.CallbackSet.Event,
        tasks.PromiseHandler {

  public final int kind;

  /**
   * Any int is accepted; only 0 selects the ContactDetailsSideEffect cast, and all others fall to
   * PlaybackListener.
   */
  public SystemTimeProvider(int kind) {
    this.kind = kind;
  }

  public SystemTimeProvider(playback.PlaybackListener.EventContext responseListener, Metadata metadata) {
    this.kind = 1;
  }

  public SystemTimeProvider(ContactDetailsSideEffect.NavigateBack navigateBack, int unusedArg) {
    this.kind = 0;
  }

  @Override
  public void invoke(Object state) {
    switch (this.kind) {
      case 0:
        ((ContactDetailsSideEffect) state).getClass();
        return;
      default:
        ((playback.PlaybackListener) state).getClass();
    }
  }

  @Override
  public long currentTimeMillis() {
    // Milliseconds since the Unix epoch; the value can jump if the device clock is changed.
    return System.currentTimeMillis();
  }

  @Override
  public Object handle(Promise promise) {
    return Integer.valueOf(UNKNOWN_MARKER);
  }

  private static final int UNKNOWN_MARKER = -1;
}
