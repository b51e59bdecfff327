/*
 * Toolbar click handler shared by two screens: the stored kind decides whether the target is
 * treated as the send video screen or the main menu, and which event its view model gets.
 */
package app.send_video.callbacks;

import android.view.View;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;
import com.raldator.androidapp.presentation.mainmenu.MainMenuEvent;
import com.raldator.androidapp.presentation.mainmenu.MainMenuFragment;
import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class ToolbarClickListener implements View.OnClickListener {
   /**
    * Typed as BaseFragmentToolbar but cast to a concrete screen on click, so the target must be a
    * SendVideoFragment for kind 0 and a MainMenuFragment otherwise. A mismatch throws a
    * ClassCastException only when clicked.
    */
   public final BaseFragmentToolbar target;

   public final int kind;

   public ToolbarClickListener(BaseFragmentToolbar target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 belongs to the send video screen, any other kind to the main menu.
      switch(this.kind) {
         case 0:
            ((SendVideoFragment)this.target).getViewModel().dispatch(SendVideoAction.OpenFranchiseListDialog.INSTANCE);
            break;
         default:
            ((MainMenuFragment)this.target).getViewModel().dispatch(MainMenuEvent.UploadQueueEvent.instance);
      }

   }
}
