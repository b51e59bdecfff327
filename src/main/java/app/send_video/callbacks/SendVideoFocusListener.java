/*
 * Opens the franchise list when the watched view gains focus. onFocusChange also fires when focus
 * is lost, and that case is ignored.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoFocusListener implements View.OnFocusChangeListener {
   public final SendVideoFragment fragment;

   public SendVideoFocusListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         this.fragment.getViewModel().dispatch(SendVideoAction.OpenFranchiseListDialog.INSTANCE);
      }

   }
}
