package app.data.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the lists from the database query and emits each one mapped by the mapper.
internal suspend fun FlowCollector<Any>.mapToDomain(
    databaseQuery: () -> Flow<List<*>>,
    mapper: (List<*>) -> Any,
) {
    // Suspends until the query's flow completes, emitting one mapped value per list.
    databaseQuery.invoke().collect(ResultListCollector(this, mapper))
}
