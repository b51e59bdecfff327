/*
 * Toggle for the service advisor field on the send video form. Each click reads the stored advisor
 * name from the view model's form state and either opens the advisor list or clears the advisor.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

import strings.StringUtils;

public final class SendVideoPrimaryClickListener implements View.OnClickListener {
   public final SendVideoFragment fragment;

   public SendVideoPrimaryClickListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SendVideoFragment fragment = this.fragment;
      // An empty service advisor opens the list, a chosen one is cleared.
      if (StringUtils.isBlank(((SendVideoState)fragment.getViewModel().getFormState().getValue()).getServiceAdvisorName())) {
         fragment.getViewModel().dispatch(SendVideoAction.OpenServiceAdvisorListDialog.INSTANCE);
      } else {
         fragment.getViewModel().dispatch(SendVideoAction.ClearServiceAdvisor.INSTANCE);
         // Only the clearing branch takes focus from etEmail; the opening branch leaves focus
         // where it is.
         fragment.getBinding().etEmail.clearFocus();
      }

   }
}
