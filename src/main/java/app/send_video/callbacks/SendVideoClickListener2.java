/*
 * On every click, asks the send video view model to open the vehicle browser, whatever the form
 * holds. SendVideoToggleClickListener, by contrast, clears a chosen vehicle.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoClickListener2 implements View.OnClickListener {
   public final SendVideoFragment fragment;

   public SendVideoClickListener2(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getViewModel().dispatch(SendVideoAction.NavigateToVehicleBrowser.INSTANCE);
   }
}
