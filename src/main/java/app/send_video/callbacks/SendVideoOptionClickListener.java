/*
 * Toggle for the repair order field on the send video form. Each click reads the stored repair
 * order number from the view model's form state and either opens the repair order browser or
 * clears the choice.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

import strings.StringUtils;

public final class SendVideoOptionClickListener implements View.OnClickListener {
   public final SendVideoFragment fragment;

   public SendVideoOptionClickListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SendVideoFragment fragment = this.fragment;
      // An empty repair order opens the browser, a chosen one is cleared.
      if (StringUtils.isBlank(((SendVideoState)fragment.getViewModel().getFormState().getValue()).getRepairOrderNumber())) {
         fragment.getViewModel().dispatch(SendVideoAction.NavigateToRepairOrderBrowser.INSTANCE);
      } else {
         fragment.getViewModel().dispatch(SendVideoAction.ClearRepairOrder.INSTANCE);
      }

   }
}
