/*
 * Pairs a listener event that casts state according to kind with a Function casting its input to
 * model.Item, plus a static helper returning the owner's q() result after calling i() and n() on
 * it.
 */
package app.media.support;

import com.google.android.gms.measurement.internal.y2_2;

/** Generic effect invoker that routes state to case-specific handling. */
public final class MultiInvoker implements
        dispatch.ListenerDispatcher.Event,
        com.google.common.base.Function,
        shared.CallbackSet.Event {
  public final int kind;

  public MultiInvoker(Object ignored, int bucketCount, Object ignored2) {
    // Any int is kept; only 0 selects the ContactDetailsSideEffect cast, every other value takes
    // the PlaybackListener cast.
    this.kind = bucketCount;
  }

  public MultiInvoker() {
    this.kind = 3;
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
  public Object apply(Object state) {
    return (model.Item) state;
  }

  public static y2_2 prepareService(com.google.android.gms.measurement.internal.K0_2 owner) {
    y2_2 batchClient = owner.q();
    batchClient.i();
    batchClient.n();
    return batchClient;
  }
}
