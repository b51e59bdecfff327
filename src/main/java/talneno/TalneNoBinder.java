package talneno;

import com.raldator.androidapp.presentation.repair_orders.repair_order_list.TalneNoFragment;

/**
 * Injector of TalneNoFragment (Hilt's TalneNoFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_TalneNoFragment calls it on first attach.
 */
public interface TalneNoBinder {
    void injectTalneNoFragment(TalneNoFragment talneNoFragment);
}
