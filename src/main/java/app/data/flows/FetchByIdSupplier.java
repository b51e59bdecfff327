/*
 * Supplies, on each invoke, a flow of the messages stored locally for one customer id, taken from
 * the owner's local message source and wrapped in MessagesFlow.
 */
package app.data.flows;

import app.model.Message;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class FetchByIdSupplier implements Function0<Flow<List<Message>>> {
   public final MessagesRepositoryImpl owner;

   public final long id;

   public FetchByIdSupplier(MessagesRepositoryImpl owner, long id) {
      this.owner = owner;
      this.id = id;
   }

   @Override
   public final Flow<List<Message>> invoke() {
      // Each call runs a fresh query and builds a new wrapper, so two invokes give two separate
      // flows over the same id.
      Flow flow = new MessagesFlow(this.owner.getMessageLocalSource().getMessagesByCustomerId(this.id));
      return flow;
   }
}
