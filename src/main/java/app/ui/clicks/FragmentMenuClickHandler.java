/*
 * Handles a click for one of three fragments chosen by kind. Kind 0 sends the send-line event from
 * an MpiLineFragment, and kind 1 asks a SendVideoFragment to open the video player. Any other
 * value opens a popup menu for a CustomersFragment, and CustomersMenuClickHandler handles the
 * items chosen there. Each branch casts the fragment, so the fragment passed in must match its
 * kind or the click throws ClassCastException.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import menus.CustomersMenuClickHandler;

import com.raldator.androidapp.presentation.base.BaseFragment;
import com.raldator.androidapp.presentation.customers.CustomersFragment;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;
import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class FragmentMenuClickHandler implements View.OnClickListener {

    private final int kind;
    private final BaseFragment fragment;

    public FragmentMenuClickHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MpiLineFragment frg = (MpiLineFragment) fragment;
                MpiLineEvent.SendMpiLineEvent sendMpiLineEvent = MpiLineEvent.SendMpiLineEvent.INSTANCE;
                frg.getViewModel().onEvent(sendMpiLineEvent);
                return;
            }
            case 1: {
                SendVideoFragment frg = (SendVideoFragment) fragment;
                SendVideoAction.NavigateToVideoPlayer navigateToVideoPlayer = SendVideoAction.NavigateToVideoPlayer.INSTANCE;
                frg.getViewModel().onEvent(navigateToVideoPlayer);
                return;
            }
            default: {
                CustomersFragment frg = (CustomersFragment) fragment;
                Context mContext0 = frg.requireContext();
                // The popup is anchored to the clicked view, so it appears beside the button that
                // was pressed.
                PopupMenu popupMenu = new PopupMenu(mContext0, view);
                MenuInflater menuInflater = new MenuInflater(frg.requireContext());
                Menu menu = popupMenu.getMenu();
                // Items are inflated from a menu resource into the popup's own menu before it is
                // shown.
                menuInflater.inflate(2131689473, menu);
                popupMenu.show();
                // The listener is attached after show(); item selections arrive later through
                // CustomersMenuClickHandler, which is given the fragment.
                PopupMenu.OnMenuItemClickListener listener = new CustomersMenuClickHandler(frg);
                popupMenu.setOnMenuItemClickListener(listener);
            }
        }
    }

}
