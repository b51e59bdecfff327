package app.mappers

import com.raldator.androidapp.domain.entity.RepairOrderFilter

/**
 * The mpi_state value that the repair-order list request sends for this filter (the states that
 * app.mapper.RepairOrderUtils parses back); ALL sends an empty value, which filters nothing.
 */
fun RepairOrderFilter.toQuery(): String = when (this) {
    RepairOrderFilter.ALL -> ""
    RepairOrderFilter.NOT_STARTED -> "not_started"
    RepairOrderFilter.IN_PROGRESS -> "in_progress"
    RepairOrderFilter.COMPLETED -> "completed"
}
