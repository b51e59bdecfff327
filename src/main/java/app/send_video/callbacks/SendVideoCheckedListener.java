/*
 * Turns a change of the form's checkbox into a full UpdateForm action. The four text fields are
 * read back from the view model's current form state, and only the checked flag comes from the
 * event.
 */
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
      // getFormState().getValue() is read and cast to SendVideoState once per field. A null value
      // throws a NullPointerException before anything is dispatched.
      fragment.getViewModel()
         .dispatch(
            new SendVideoAction.UpdateForm(
               ((SendVideoState)fragment.getViewModel().getFormState().getValue()).getVideoName(),
               ((SendVideoState)fragment.getViewModel().getFormState().getValue()).getCustomerName(),
               ((SendVideoState)fragment.getViewModel().getFormState().getValue()).getCustomerEmail(),
               ((SendVideoState)fragment.getViewModel().getFormState().getValue()).getCustomerPhoneNumber(),
               isChecked
            )
         );
   }
}
