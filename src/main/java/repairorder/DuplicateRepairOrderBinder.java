package repairorder;

import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog;

/**
 * Injector of DuplicateRepairOrderDialog (Hilt's DuplicateRepairOrderDialog_GeneratedInjector):
 * the fragment component implements it and Hilt_DuplicateRepairOrderDialog calls it on first
 * attach.
 */
public interface DuplicateRepairOrderBinder {
    void injectDuplicateRepairOrderDialog(DuplicateRepairOrderDialog duplicateRepairOrderDialog);
}
