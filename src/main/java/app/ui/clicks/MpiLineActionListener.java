/*
 * Declares a single callback that receives the MpiLineFragment an action concerns.
 */
package app.ui.clicks;

import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;

public interface MpiLineActionListener {

    void onAction(MpiLineFragment fragment);

}
