package app.dao;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import app.entity.RepairOrderWithMpiLines;

public final class DispatchFunction implements Function1 {
    public final RepairOrderDao owner;
    public final RepairOrderWithMpiLines repairOrder;

    public DispatchFunction(RepairOrderDao dao, RepairOrderWithMpiLines repairOrder) {
        this.owner = dao;
        this.repairOrder = repairOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a Continuation. It is handed unchanged to saveWithLines along with the stored
        // order.
        Continuation continuation = (Continuation) obj;
        RepairOrderDao dao = this.owner;
        return RepairOrderDaoDefaults.saveWithLines(dao, repairOrder, continuation);
    }
}
