/*
 * When the watched view gains focus, moves focus on to etLastName and then asks the view model to
 * open the vehicle browser. Losing focus does nothing.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoFocusRequestListener implements View.OnFocusChangeListener {
   public final SendVideoFragment fragment;

   public SendVideoFocusRequestListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         SendVideoFragment fragment = this.fragment;
         // Moving focus away first means this view no longer holds focus, so focusing it again
         // later calls this listener again.
         fragment.getBinding().etLastName.requestFocus();
         fragment.getViewModel().dispatch(SendVideoAction.NavigateToVehicleBrowser.INSTANCE);
      }

   }
}
