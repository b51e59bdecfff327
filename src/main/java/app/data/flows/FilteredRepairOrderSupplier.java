/*
 * Builds, on each invoke, the flow of simplified repair orders for one franchise id and search
 * text, narrowed by the status that FilterStatusMapper gives for the filter. Two DAO queries share
 * the work, and the raw entities are wrapped in RepairOrderSimplifiedFlow before they are
 * returned.
 */
package app.data.flows;

import mappers.FilterStatusMapper;
import app.entity.RepairOrderEntity;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

import com.raldator.androidapp.domain.entity.RepairOrderFilter;
import com.raldator.androidapp.domain.entity.RepairOrderSimplified;

public final class FilteredRepairOrderSupplier implements Function0<Flow<List<RepairOrderSimplified>>> {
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
   public final Flow<List<RepairOrderSimplified>> invoke() {
      // The status is worked out again on every invoke, so the filter's current mapping decides
      // which query runs.
      String status = FilterStatusMapper.statusOf(this.filter);
      Flow<List<RepairOrderEntity>> talneNo;
      // Without a status for the filter, only the search text narrows the list.
      if (status == null) {
         talneNo = this.owner.getDao().searchByFranchise(this.id, this.searchText);
      } else {
         // The two DAO methods take their arguments in different orders: search text, status, id
         // here, but id, search text above. Keep that order when changing either call.
         talneNo = this.owner.getDao().searchByFranchiseAndState(this.searchText, status, this.id);
      }

      // The raw Flow cast lets the wrapper be returned as Flow<List<RepairOrderSimplified>>
      // without the compiler checking its element type.
      return (Flow) new RepairOrderSimplifiedFlow(talneNo);
   }
}
