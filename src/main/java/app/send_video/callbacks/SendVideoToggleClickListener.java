/*
 * Toggle for the vehicle field on the send video form. Each click reads the stored vehicle name
 * from the view model's form state and either opens the vehicle browser or clears the vehicle.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

import strings.StringUtils;

public final class SendVideoToggleClickListener implements View.OnClickListener {
   public final SendVideoFragment fragment;

   public SendVideoToggleClickListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SendVideoFragment fragment = this.fragment;
      // An empty vehicle opens the browser, a chosen one is cleared.
      if (StringUtils.isBlank(((SendVideoState)fragment.getViewModel().getFormState().getValue()).getVehicleName())) {
         fragment.getViewModel().dispatch(SendVideoAction.NavigateToVehicleBrowser.INSTANCE);
      } else {
         fragment.getViewModel().dispatch(SendVideoAction.ClearVehicle.INSTANCE);
      }

   }
}
