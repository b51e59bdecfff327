package repairorder;

import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog;

/**
 * Injector of AddRepairOrderDialog (Hilt's AddRepairOrderDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_AddRepairOrderDialog calls it on first attach.
 */
public interface MessagesViewModel {
    void inject(AddRepairOrderDialog addRepairOrderDialog);
}
