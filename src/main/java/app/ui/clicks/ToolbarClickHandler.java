/*
 * Handles toolbar clicks for two fragments selected by kind. Kind 0 opens the work type selector
 * of an MpiLineFragment. Any other value hides the keyboard and sends the video from a
 * SendVideoFragment. On API 33 and up, the send goes out only if notification permission is
 * already granted; otherwise the fragment's permission launcher requests it, and no send is issued
 * here.
 */
package app.ui.clicks;

import android.content.Context;
import android.os.Build;
import android.view.View;

import app.presentation.util.FragmentExtensionsKt;
import androidx.core.content.ContextCompat;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;
import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class ToolbarClickHandler implements View.OnClickListener {

    /**
     * Zero selects the MpiLineFragment branch; every other value, not only 1, takes the send-video
     * branch.
     */
    private final int kind;
    private final BaseFragmentToolbar toolbar;

    public ToolbarClickHandler(BaseFragmentToolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            MpiLineFragment frg = (MpiLineFragment) toolbar;
            MpiLineEvent.OpenWorkTypeSelectorEvent openWorkTypeSelectorEvent = MpiLineEvent.OpenWorkTypeSelectorEvent.INSTANCE;
            frg.getViewModel().onEvent(openWorkTypeSelectorEvent);
            return;
        }
        else  {
            SendVideoFragment frg = (SendVideoFragment) toolbar;
            FragmentExtensionsKt.hideKeyboardFromActivity(frg);
            // Android 13+ needs the notification permission before sending.
            if (Build.VERSION.SDK_INT >= 33) {
                String mPermission1 = "android.permission.POST_NOTIFICATIONS";
                Context mContext1 = frg.requireContext();
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(mContext1, mPermission1) == 0) {
                    SendVideoAction.SendVideo sendVideo = SendVideoAction.SendVideo.INSTANCE;
                    frg.getViewModel().onEvent(sendVideo);
                }
                else {
                    frg.getRequestPermissionLauncher().launch(mPermission1);
                }
            }
            else {
                // Below API 33 there is no runtime notification permission, so the send goes out
                // directly.
                SendVideoAction.SendVideo sendVideo = SendVideoAction.SendVideo.INSTANCE;
                frg.getViewModel().onEvent(sendVideo);
            }
        }
    }

}
