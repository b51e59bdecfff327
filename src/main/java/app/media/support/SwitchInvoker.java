/*
 * Listener event whose constructor fixes kind, which decides whether invoke casts state to
 * ContactDetailsSideEffect or PlaybackListener, plus a float rounding helper.
 */
package app.media.support;

/** Generic effect dispatcher that routes untyped state into case-specific handling. */
public final class SwitchInvoker
    implements dispatch.ListenerDispatcher.Event,
        shared.CallbackSet.Event {
  public final int kind;

  public SwitchInvoker(playback.PlaybackListener.EventContext cacheBackedFetcher, loading.LoadInfo serializer, loading.LoadData deserializer) {
    this.kind = 1;
  }

  public SwitchInvoker(ContactDetailsSideEffect.NavigateBack navigateBack, boolean pendingNavigation) {
    this.kind = 0;
  }

  @Override
  public void invoke(Object state) {
    int caseIndex = kind;
    // Kind 0 comes only from the navigation constructor; kind 1 falls through to the
    // PlaybackListener cast.
    if (caseIndex == 0) {
      ((ContactDetailsSideEffect) state).getClass();
      return;
    }
    ((playback.PlaybackListener) state).getClass();
  }

  /** Rounds (dll + jar) * weight to the nearest int. */
  public static int scaleSumRounded(float dll, float jar, float weight) {
    float sum = dll + jar;
    float rawValue = sum * weight;
    // Example: (1.5 + 1.0) * 1.5 = 3.75, which rounds to 4.
    return Math.round(rawValue);
  }
}
