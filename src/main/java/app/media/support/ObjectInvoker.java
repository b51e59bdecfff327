package app.media.support;

import com.google.android.material.textfield.TextInputLayout;

/** Listener event that only checks the listener is not null. */
public final class ObjectInvoker
    implements dispatch.ListenerDispatcher.Event, TextInputLayout.e_2 {

  /**
   * Throws ClassCastException for other types and NullPointerException for null; otherwise does
   * nothing.
   */
  @Override
  public void invoke(Object state) {
    ((ContactDetailsSideEffect) state).getClass();
  }
}
