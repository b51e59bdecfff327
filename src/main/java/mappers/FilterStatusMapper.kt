package mappers

import app.mappers.toQuery
import com.raldator.androidapp.domain.entity.RepairOrderFilter

object FilterStatusMapper {
    /** The stored mpiState that the filter selects, or null for ALL (no state condition). */
    @JvmStatic
    fun statusOf(filter: RepairOrderFilter): String? = filter.toQuery().ifEmpty { null }
}
