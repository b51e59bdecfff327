package app.remote

import app.mappers.toQuery
import com.raldator.androidapp.domain.entity.RepairOrderFilter

internal class BrowseTalneNoSuspendFunction(
	private val dataSource: RepairOrderRemoteDataSource,
	private val customerId: Long,
	private val searchQuery: String,
	private val filter: RepairOrderFilter
) {
	/**
	 * searchQuery is passed unchanged even when empty; the filter is sent as its toQuery() form.
	 */
	suspend operator fun invoke() = dataSource.raldaTorService.fetchTalneNo(
		customerId, searchQuery, filter.toQuery()
	)
}
