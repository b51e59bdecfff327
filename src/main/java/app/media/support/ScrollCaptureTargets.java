package app.media.support;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

/** Factory helpers for constructing {@link ScrollCaptureTarget} instances. */
public final class ScrollCaptureTargets {

  /**
   * Creates a new {@link ScrollCaptureTarget} instance.
   *
   * @param containingView View containing the scrolling region.
   * @param localVisibleRect Rectangle for the visible region in local coordinates.
   * @param positionInWindow Position of the scrolling region within the window.
   * @param callback Callback that drives the scroll capture interaction.
   * @return Newly created {@link ScrollCaptureTarget}.
   */
  public static ScrollCaptureTarget createScrollCaptureTarget(
      View containingView,
      Rect localVisibleRect,
      Point positionInWindow,
      ScrollCaptureCallback callback) {
    // A new target is built on every call, and the arguments go to the constructor unchanged. Rect
    // and Point are in different coordinate spaces: local to containingView versus window.
    ScrollCaptureTarget target =
        new ScrollCaptureTarget(containingView, localVisibleRect, positionInWindow, callback);
    return target;
  }
}
