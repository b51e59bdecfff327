package app.data.flows;

import functions.Action0;
import mappers.FilterStatusMapper;
import flow.DataFlow;

import com.raldator.androidapp.domain.entity.RepairOrderFilter;

/**
 * The status is looked up on every call, so the filter picks the query when the flow is built, not
 * when this supplier is created.
 */
public final class FilteredRepairOrderSupplier implements Action0 {
   public final RepairOrderFilter filter;

   public final RepairOrderRepositoryImpl owner;

   public final long id;

   public final String searchText;

   public FilteredRepairOrderSupplier(RepairOrderFilter filter, RepairOrderRepositoryImpl owner, long id, String searchText) {
      this.filter = filter;
      this.owner = owner;
      this.id = id;
      this.searchText = searchText;
   }

   @Override
   public final Object invoke() {
      String status = FilterStatusMapper.statusOf(this.filter);
      DataFlow talneNo;
      // Without a status for the filter, only the search text narrows the list.
      if (status == null) {
         talneNo = this.owner.dao.searchTalneNo(this.id, this.searchText);
      } else {
         // The two queries take their arguments in different orders. Keep the search text first
         // and the id last here.
         talneNo = this.owner.dao.filterTalneNoByStatus(this.searchText, status, this.id);
      }

      return new RepairOrderSimplifiedFlow(talneNo);
   }
}
