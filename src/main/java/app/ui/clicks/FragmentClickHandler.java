/*
 * Routes a click to one of three fragments by the kind given at construction. Kind 0 sends the
 * video container click event to an MpiLineFragment's view model, and kind 1 asks a
 * SendVideoFragment's view model to open thumbnail editing. Any other value logs a filter button
 * click and asks a CustomersFragment to open its filter menu dialog. The fragment must match its
 * kind, because each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui.clicks;

import android.view.View;

import com.raldator.androidapp.presentation.base.BaseFragment;
import com.raldator.androidapp.presentation.customers.CustomerListAction;
import com.raldator.androidapp.presentation.customers.CustomersFragment;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;
import com.raldator.androidapp.presentation.send_video.SendVideoAction;
import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public final class FragmentClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the customers case.
     */
    private final int kind;
    private final BaseFragment fragment;

    public FragmentClickHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MpiLineFragment frg = (MpiLineFragment) fragment;
                MpiLineEvent.VideoContainerClickEvent videoContainerClickEvent = MpiLineEvent.VideoContainerClickEvent.INSTANCE;
                frg.getViewModel().onEvent(videoContainerClickEvent);
                return;
            }
            case 1: {
                SendVideoFragment frg = (SendVideoFragment) fragment;
                SendVideoAction.NavigateToEditThumbnail navigateToEditThumbnail = SendVideoAction.NavigateToEditThumbnail.INSTANCE;
                frg.getViewModel().onEvent(navigateToEditThumbnail);
                return;
            }
            default: {
                CustomersFragment frg = (CustomersFragment) fragment;
                // The click is logged as a button click described as Filter before the action is
                // dispatched.
                frg.getAnalyticsTracker().logEventWithDescription("CLICK_BUTTON", "Filter", null);
                CustomerListAction.OpenFilterMenuDialog openFilterMenuDialog = CustomerListAction.OpenFilterMenuDialog.INSTANCE;
                frg.getViewModel().onAction(openFilterMenuDialog);
            }
        }
    }

}
