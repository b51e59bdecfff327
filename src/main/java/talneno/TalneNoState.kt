package talneno

import com.raldator.androidapp.domain.entity.RepairOrderFilter

/**
UI state of the repair order list.
 */
data class TalneNoState(
    val isLoading: Boolean = false,
    val searchKey: String = "",
    val activeFilter: RepairOrderFilter = RepairOrderFilter.ALL,
    val repairOrderViewEntityList: List<RepairOrderViewEntity>? = null,
    val isSearchError: Boolean = false
)
