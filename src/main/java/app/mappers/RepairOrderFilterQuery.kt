package app.mappers

import com.raldator.androidapp.domain.entity.RepairOrderFilter

/**
 * The mpi_state value that asks the server for repair orders of this filter; ALL asks for every
 * state with an empty value.
 */
fun RepairOrderFilter.toQuery(): String = when (this) {
    RepairOrderFilter.ALL -> ""
    RepairOrderFilter.NOT_STARTED -> "not_started"
    RepairOrderFilter.IN_PROGRESS -> "in_progress"
    RepairOrderFilter.COMPLETED -> "completed"
}
