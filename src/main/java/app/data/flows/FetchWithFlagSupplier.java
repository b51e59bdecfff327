package app.data.flows;

import functions.Action0;

public final class FetchWithFlagSupplier implements Action0 {
   public final CustomerRepositoryImpl owner;

   public final long id;

   public final boolean flag;

   public FetchWithFlagSupplier(CustomerRepositoryImpl owner, long id, boolean flag) {
      this.owner = owner;
      this.id = id;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      // The flag goes to the flow unchanged, and every call makes a new flow.
      Object flow = new CustomerFlow(this.owner.localDataSource.observeCustomer(this.id), this.flag);
      return flow;
   }
}
