/*
 * Supplies, on each invoke, a flow of one repair order: the owner's DAO looks it up by id and
 * RepairOrderFlowMapper wraps the result into the domain type.
 */
package app.data.flows;

import com.raldator.androidapp.domain.entity.RepairOrder;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class FetchSupplier implements Function0<Flow<RepairOrder>> {
   public final RepairOrderRepositoryImpl owner;

   public final long id;

   public FetchSupplier(RepairOrderRepositoryImpl owner, long id) {
      this.owner = owner;
      this.id = id;
   }

   @Override
   public final Flow<RepairOrder> invoke() {
      // Nothing is cached between calls, so every invoke asks the DAO again and returns a new
      // mapped flow for the same stored id.
      Flow<RepairOrder> flow = new RepairOrderRepositoryImpl.RepairOrderFlowMapper(this.owner.getDao().findById(this.id));
      return flow;
   }
}
