package repairorderdetail;

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment;

/**
 * Injector of RepairOrderDetailFragment (Hilt's RepairOrderDetailFragment_GeneratedInjector): the
 * fragment component implements it and Hilt_RepairOrderDetailFragment calls it on first attach.
 */
public interface RepairOrderDetailBinder {
    void injectRepairOrderDetailFragment(RepairOrderDetailFragment repairOrderDetailFragment);
}
