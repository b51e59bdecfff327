/*
 * Combines a listener event whose kind, fixed by the chosen constructor, picks the cast applied to
 * incoming state, with a constant-returning promise handler and static color and logging helpers.
 */
package app.media.support;

import android.graphics.Color;

import java.util.HashMap;

import tasks.Promise;

/** Inserts color entries into maps, logs indexed messages and dispatches listener events. */
public final class ColorMapPutter implements
        dispatch.ListenerDispatcher.Event,
        shared.CallbackSet.Event,
        tasks.PromiseHandler {
  /**
   * 0, 2 or 3 per constructor; only 0 takes invoke's first branch.
   */
  public final int kind;

  public ColorMapPutter(ContactDetailsSideEffect.NavigateBack navigateBack, player.PlayerState.Progress progressTracker) {
    this.kind = 0;
  }

  public ColorMapPutter(playback.PlaybackListener.EventContext routeCacheListener, int unusedArg) {
    this.kind = 2;
  }

  public ColorMapPutter() {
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

  public static void putColor(int mask, int alpha, int red, HashMap colorMap, String key) {
    // The arguments go in order as red, green and blue, so the stored color is fully opaque.
    int color = Color.rgb(mask, alpha, red);
    colorMap.put(key, color);
  }

  @Override
  public Object handle(Promise promise) {
    return Integer.valueOf(403);
  }

  public static void logIndexedMessage(int index, String message, String tag) {
    // The index is appended after the message, e.g. "retry" and 3 log "retry3".
    shared.Logger.log(tag, message + index);
  }

}
