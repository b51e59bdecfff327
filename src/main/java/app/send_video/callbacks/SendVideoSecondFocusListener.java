/*
 * Opens the service advisor list when the watched view gains focus. The loss of focus, which also
 * calls onFocusChange, is ignored.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoSecondFocusListener implements View.OnFocusChangeListener {
   public final SendVideoFragment fragment;

   public SendVideoSecondFocusListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         this.fragment.getViewModel().dispatch(SendVideoAction.OpenServiceAdvisorListDialog.INSTANCE);
      }

   }
}
