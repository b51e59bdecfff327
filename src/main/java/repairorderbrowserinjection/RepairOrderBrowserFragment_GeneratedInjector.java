package repairorderbrowserinjection;

import com.raldator.androidapp.presentation.browsers.repair_order.RepairOrderBrowserFragment;

/**
 * Injector of RepairOrderBrowserFragment (Hilt's RepairOrderBrowserFragment_GeneratedInjector):
 * the fragment component implements it and Hilt_RepairOrderBrowserFragment calls it on first
 * attach.
 */
public interface RepairOrderBrowserFragment_GeneratedInjector {
    void injectRepairOrderBrowserFragment(RepairOrderBrowserFragment repairOrderBrowserFragment);
}
