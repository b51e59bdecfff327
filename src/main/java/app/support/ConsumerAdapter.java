/*
 * Dispatches a listener callback by kind: invoke casts the listener to ContactDetailsSideEffect
 * for kind 1 and to PlaybackListener for any other kind. The captured constructor argument is not
 * stored.
 */
package app.support;

import analytics.PlaybackListener;

import app.media.support.ContactDetailsSideEffect;

import events.ListenerRegistry;

import playback.ListenerHub;

public final class ConsumerAdapter implements ListenerRegistry.Event, ListenerHub.Callback {
   public final int kind;

   public ConsumerAdapter(int kind, Object captured) {
      this.kind = kind;
   }

   public static String appendChars(StringBuilder builder, String text, char suffix) {
      builder.append(text);
      builder.append(suffix);
      return builder.toString();
   }

   @Override
   public void invoke(Object listener) {
      // The getClass calls only force the cast, so a listener of the wrong type throws
      // ClassCastException and a null listener throws NullPointerException.
      switch (this.kind) {
         case 1:
            ((ContactDetailsSideEffect)listener).getClass();
            return;
         default:
            ((PlaybackListener)listener).getClass();
            return;
      }
   }
}
