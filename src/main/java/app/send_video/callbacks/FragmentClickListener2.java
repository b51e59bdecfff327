/*
 * Click handler shared by two screens: the stored kind decides how the held fragment is cast and
 * which view model event is sent.
 */
package app.send_video.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleDialog;
import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleEvent;
import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class FragmentClickListener2 implements View.OnClickListener {
   /**
    * The kind must match the fragment's class: 0 needs a SendVideoFragment, and any other value a
    * SendVehicleDialog. A mismatch only shows up as a ClassCastException when the view is clicked.
    */
   public final int kind;

   public final Fragment fragment;

   public FragmentClickListener2(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 belongs to the send video screen, any other kind to the send vehicle dialog.
      switch(this.kind) {
         case 0:
            ((SendVideoFragment)this.fragment).getViewModel().dispatch(SendVideoAction.OpenMessageTypeListDialog.INSTANCE);
            break;
         default:
            ((SendVehicleDialog)this.fragment).getViewModel().onEvent(SendVehicleEvent.SendAutoBio.INSTANCE);
      }

   }
}
