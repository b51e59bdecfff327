/*
 * Opens the video language list when the watched view gains focus. The loss of focus, which also
 * calls onFocusChange, is ignored.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoStandardFocusListener implements View.OnFocusChangeListener {
   public final SendVideoFragment fragment;

   public SendVideoStandardFocusListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         this.fragment.getViewModel().dispatch(SendVideoAction.OpenVideoLanguageListDialog.INSTANCE);
      }

   }
}
