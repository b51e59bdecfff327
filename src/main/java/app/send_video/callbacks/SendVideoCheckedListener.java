package app.send_video.callbacks;

import android.widget.CompoundButton;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final SendVideoFragment fragment;

   public SendVideoCheckedListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SendVideoFragment fragment = this.fragment;
      // Rebuilds the whole form from the current state and replaces only the checkbox value. The
      // other four fields are sent back as they are, each read at event time.
      fragment.getViewModel()
         .dispatch(
            new SendVideoAction.UpdateForm(
               ((SendVideoState)fragment.getViewModel().state.stateFlow.getValue()).videoName,
               ((SendVideoState)fragment.getViewModel().state.stateFlow.getValue()).customerName,
               ((SendVideoState)fragment.getViewModel().state.stateFlow.getValue()).customerEmail,
               ((SendVideoState)fragment.getViewModel().state.stateFlow.getValue()).customerPhoneNumber,
               isChecked
            )
         );
   }
}
