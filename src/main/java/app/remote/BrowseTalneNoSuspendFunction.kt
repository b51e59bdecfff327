/*
 * Captures a customer id, search text and filter, and on invoke fetches the matching raw repair
 * orders through fetchTalneNo, turning the filter into query form with toQuery first.
 */
package app.remote

import app.mappers.toQuery
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import retrofit2.Response

internal class BrowseTalneNoSuspendFunction(
	private val dataSource: RepairOrderRemoteDataSource,
	private val customerId: Long,
	private val searchQuery: String,
	private val filter: RepairOrderFilter
) : suspend () -> Response<List<RepairOrderRaw>> {
	override suspend fun invoke(): Response<List<RepairOrderRaw>> = dataSource.raldaTorService.fetchTalneNo(
		customerId, searchQuery, filter.toQuery()
	)
}
