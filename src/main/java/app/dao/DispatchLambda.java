/*
 * Packs three unrelated one-argument callbacks into one Function1 type. The type given at
 * construction selects which body runs, and self holds whatever that body needs. Each branch
 * returns Unit.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;

import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailAction;
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment;

public final class DispatchLambda implements Function1 {
    public final int type;
    public final Object self;

    public DispatchLambda(int type, Object self) {
        this.type = type;
        this.self = self;
    }

    // Each case is a separate lambda body; type selects which one runs.
    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                // obj is the map of lines to fill, and loadLines on the RepairOrderDao in self
                // does the loading.
                LongSparseArray map = (LongSparseArray) obj;
                ((RepairOrderDao) self).loadLines(map);
                return Unit.INSTANCE;
            case 1:
                // Unboxing here means a null obj would throw. The line id is wrapped in an action
                // that is sent to the fragment's view model.
                long lineId = (Long) obj;
                RepairOrderDetailFragment fragment = (RepairOrderDetailFragment) self;
                fragment.getViewModel().onAction(new RepairOrderDetailAction.OpenMpiLineWorkTypeSelectorAction(lineId));
                return Unit.INSTANCE;
            default:
                // In this branch self must be a String and obj the receiver. Both calls go to the
                // same receiver, in this order.
                p1.B_2 receiver = (p1.B_2) obj;
                p1.y_2.e(receiver, (String) self);
                p1.y_2.f(receiver, 5);
                return Unit.INSTANCE;
        }
    }
}
