package app.dao;

import app.entity.RepairOrderWithMpiLines;

public final class DispatchFunction implements Bc.l_2 {
    public final RepairOrderDao owner;
    public final RepairOrderWithMpiLines repairOrder;

    public DispatchFunction(RepairOrderDao dao, RepairOrderWithMpiLines repairOrder) {
        this.owner = dao;
        this.repairOrder = repairOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be an sc.d_2. It is handed unchanged to saveWithLines along with the stored
        // order.
        sc.d_2 continuation = (sc.d_2) obj;
        RepairOrderDao dao = this.owner;
        return RepairOrderDaoDefaults.saveWithLines(dao, repairOrder, continuation);
    }
}
