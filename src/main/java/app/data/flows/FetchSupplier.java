package app.data.flows;

import functions.Action0;

public final class FetchSupplier implements Action0 {
   public final RepairOrderRepositoryImpl owner;

   public final long id;

   public FetchSupplier(RepairOrderRepositoryImpl owner, long id) {
      this.owner = owner;
      this.id = id;
   }

   @Override
   public final Object invoke() {
      // Each call wraps a fresh observation of the repair orders for this id.
      Object flow = new RepairOrderRepositoryImpl.RepairOrderFlowMapper(this.owner.dao.observeTalneNo(this.id));
      return flow;
   }
}
