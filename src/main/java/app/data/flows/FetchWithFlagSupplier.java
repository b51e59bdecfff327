/*
 * Supplies, on each invoke, a flow of one customer read by id from the owner's local data source
 * and wrapped in CustomerFlow together with a stored flag.
 */
package app.data.flows;

import com.raldator.androidapp.domain.entity.Customer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class FetchWithFlagSupplier implements Function0<Flow<Customer>> {
   public final CustomerRepositoryImpl owner;

   public final long id;

   public final boolean flag;

   public FetchWithFlagSupplier(CustomerRepositoryImpl owner, long id, boolean flag) {
      this.owner = owner;
      this.id = id;
      this.flag = flag;
   }

   @Override
   public final Flow<Customer> invoke() {
      // The flag is passed to CustomerFlow exactly as given to the constructor; what it changes is
      // decided inside that wrapper, not here.
      Flow<Customer> flow = new CustomerFlow(this.owner.getLocalDataSource().getCustomerById(this.id), this.flag);
      return flow;
   }
}
