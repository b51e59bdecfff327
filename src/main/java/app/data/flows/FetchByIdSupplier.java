package app.data.flows;

import functions.Action0;

public final class FetchByIdSupplier implements Action0 {
   public final AppContext owner;

   public final long id;

   public FetchByIdSupplier(AppContext owner, long id) {
      this.owner = owner;
      this.id = id;
   }

   @Override
   public final Object invoke() {
      // Each call builds a new flow over the messages observed for this id.
      Object flow = new MessagesFlow(this.owner.messagesRepository.observeMessages(this.id));
      return flow;
   }
}
