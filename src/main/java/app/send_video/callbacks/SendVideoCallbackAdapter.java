/*
 * One class serves three callback interfaces, and each method casts the shared target to the type
 * that its interface expects. The a method scores a value against the target with 1 or 0. onResult
 * turns a Boolean outcome into either a send or a share on a SendVideoFragment. onComplete ignores
 * the promise it gets and completes the target's b with null.
 */
package app.send_video.callbacks;

import com.google.android.exoplayer2.l_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.d_2;
import com.google.firebase.messaging.a0_2;
import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

import app.presentation.util.FragmentExtensionsKt;
import results.ResultCallback;
import tasks.Promise;
import tasks.PromiseListener;

// Shared callback; the type of the target depends on which interface is in use.
public final class SendVideoCallbackAdapter implements ResultCallback, PromiseListener, MediaCodecUtil.e_2 {
   public final Object target;

   public SendVideoCallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final int a(Object value) {
      // The value must be a d_2 and the target an l_2, or the casts throw a ClassCastException.
      d_2 codecInfo = (d_2)value;
      l_2 format = (l_2)this.target;
      String formatMimeType = format.I;
      String codecMimeType = codecInfo.b;
      // equals is called on codecInfo.b, so a null there throws. A null format.I, or a null from
      // MediaCodecUtil.b, just makes that comparison false.
      boolean mimeTypeMatches = codecMimeType.equals(formatMimeType) || codecMimeType.equals(MediaCodecUtil.b(format));
      // Scores 1 only when the type matches and the codec accepts the format.
      return mimeTypeMatches && codecInfo.c(format, false) ? 1 : 0;
   }

   @Override
   public final void onResult(Object result) {
      // The result is unboxed from a Boolean, so a null result throws a NullPointerException
      // before either branch runs.
      boolean success = (Boolean)result;
      SendVideoFragment fragment = (SendVideoFragment)this.target;
      if (success) {
         fragment.getViewModel().dispatch(SendVideoAction.SendVideo.INSTANCE);
      } else {
         // getString here formats one string resource with a second string passed as its argument
         // before the text goes to shareVia.
         FragmentExtensionsKt.shareVia(fragment, fragment.getAnalyticsTracker(), fragment.getString(2132017294, fragment.requireContext().getString(2132017192)), false, 4);
      }

   }

   @Override
   public final void onComplete(Promise promise) {
      ((a0_2.a_2)this.target).b.complete(null);
   }
}
