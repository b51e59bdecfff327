/*
 * Handles a boolean activity result for an MpiLineFragment. True starts the upload service and
 * navigates up. False builds a message from two string resources and shares it through the
 * fragment's analytics tracker.
 */
package app.ui.clicks;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import androidx.activity.result.ActivityResultCallback;
import app.presentation.util.FragmentExtensionsKt;

import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;

public final class MpiLineResultListener implements ActivityResultCallback<Boolean> {

    private final MpiLineFragment fragment;

    public MpiLineResultListener(MpiLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        boolean success = (Boolean) result;
        MpiLineFragment frg = fragment;
        // On true, the upload service starts before the fragment's nav controller navigates up.
        if (success) {
            FragmentExtensionsKt.startUploadService(frg);
            NavHostFragment.findNavController(frg).navigateUp();
        }
        else {
            Context mContext0 = frg.requireContext();
            // The message is a formatted string resource that takes a second string resource as
            // its argument, both resolved against the fragment.
            String text = frg.getString(2132017294, mContext0.getString(2132017192));

            FragmentExtensionsKt.shareVia(frg, frg.getAnalyticsTracker(), text, false);
        }
    }

}
