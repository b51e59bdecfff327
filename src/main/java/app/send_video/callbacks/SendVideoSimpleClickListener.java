/*
 * On every click, opens the service advisor list, whatever the form holds.
 * SendVideoPrimaryClickListener instead clears an advisor already chosen.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class SendVideoSimpleClickListener implements View.OnClickListener {
   public final SendVideoFragment fragment;

   public SendVideoSimpleClickListener(SendVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getViewModel().dispatch(SendVideoAction.OpenServiceAdvisorListDialog.INSTANCE);
   }
}
