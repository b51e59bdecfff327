/*
 * When the watched view gains focus, moves focus on to etLastName and then asks the view model to
 * open the repair order browser. Losing focus does nothing.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoNoneFocusListener implements View.OnFocusChangeListener {
   public final SendVideoFragment fragment;

   public SendVideoNoneFocusListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         SendVideoFragment fragment = this.fragment;
         // Moving focus away first means this view no longer holds focus, so a later focus gain
         // triggers the listener again.
         fragment.getBinding().etLastName.requestFocus();
         fragment.getViewModel().dispatch(SendVideoAction.NavigateToRepairOrderBrowser.INSTANCE);
      }

   }
}
