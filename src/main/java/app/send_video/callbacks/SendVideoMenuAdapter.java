/*
 * One class serves five callback interfaces around one shared target. Each method casts the target
 * to its own type: SentryGestureListener, AtomicReference, ScheduledFuture, PlaybackSnapshot or
 * SendVideoFragment. Calling a method whose type does not match the target throws a
 * ClassCastException.
 */
package app.send_video.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.S_2;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

import events.ListenerCollection;
import futures.FutureBridge;
import gestures.ScopeTransactionCallback;
import playback.PlaybackSnapshot;
import tasks.Promise;
import tasks.PromiseListener;

import io.sentry.I0_2;
import io.sentry.K_2;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback; the type of the target depends on which interface is in use.
public final class SendVideoMenuAdapter implements S_2.a_2, ListenerCollection.Event, FutureBridge.HandleReceiver, PromiseListener, I0_2 {
   public final Object target;

   public SendVideoMenuAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final void a(K_2 scope) {
      SentryGestureListener listener = (SentryGestureListener)this.target;
      // Hands the scope a new ScopeTransactionCallback that holds both the gesture listener and
      // the same scope.
      scope.r(new ScopeTransactionCallback(listener, scope));
   }

   @Override
   public final Object attach(FutureBridge.CompletionHandle handle) {
      ((AtomicReference)this.target).set(handle);
      return "acquireInputBuffer";
   }

   @Override
   public final void onComplete(Promise promise) {
      ((ScheduledFuture)this.target).cancel(false);
   }

   @Override
   public final void invoke(Object listener) {
      ((com.google.android.exoplayer2.t_2.c_2)listener).f0(((PlaybackSnapshot)this.target).notifiedValue);
   }

   @Override
   public final void onMenuItemClick(MenuItem item) {
      int itemId = item.getItemId();
      SendVideoFragment fragment = (SendVideoFragment)this.target;
      // Only two menu item ids lead to an action, one per browser. Any other id falls to default
      // and is ignored.
      switch(itemId) {
         case 2132017179:
            fragment.getViewModel().dispatch(SendVideoAction.NavigateToCustomerBrowser.INSTANCE);
            break;
         case 2132017180:
            fragment.getViewModel().dispatch(SendVideoAction.NavigateToContactBrowser.INSTANCE);
            break;
         default:
            break;
      }

   }
}
