/*
 * Fetches numbered pages for Paging through fetchPage and maps each raw item with mapper. It
 * stores the entities through messageDao and one remote key per item through remoteKeyDao, with
 * keys tagged by messageType. A refresh loads page 1 and clears this type's keys and all stored
 * entities before inserting. An append reads the last loaded item's key to find its next page.
 * Keys must be written for every stored item, because appending depends on finding the last item's
 * key.
 */
package app.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.dao.MessageDao2
import app.dao.RemoteKeyDao
import app.entity.RemoteKeyEntity
import app.model.Identifiable
import app.model.Result
import com.raldator.androidapp.data.raw.PaginationResponse
import java.util.concurrent.CancellationException

@OptIn(ExperimentalPagingApi::class)
class GenericRemoteMediator<R, N : PaginationResponse<R>, E : Identifiable>(
    private val messageType: String,
    private val fetchPage: suspend (page: Int) -> Result<N>,
    private val messageDao: MessageDao2<E>,
    private val remoteKeyDao: RemoteKeyDao,
    private val mapper: (R) -> E
) : RemoteMediator<Int, E>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, E>
    ): MediatorResult {
        try {
            val pageNum = when (loadType) {
                LoadType.REFRESH -> 1
                // Pages only grow forward from page 1, so nothing is ever fetched before the first
                // page.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val lastKey = getRemoteKeyForLastItem(state)
                    // If nothing is loaded or the last item has no key, loading stops with
                    // endOfPaginationReached false. If the key's nextKey is null, it stops with
                    // true. For example, items from page 3 carry nextKey 4, so the append fetches
                    // page 4.
                    lastKey?.nextKey
                        ?: return MediatorResult.Success(endOfPaginationReached = lastKey != null)
                }
            }

            val apiResult = fetchPage(pageNum)
            if (apiResult is Result.Error) {
                return MediatorResult.Error(apiResult.exception!!)
            }

            val raw = apiResult.data!!.resultList
            val entities = raw.map(mapper)
            // Only an empty page ends the list. For example, if page 4 returns no results, the
            // load reports the end and stores no entities or keys.
            val end = entities.isEmpty()

            if (loadType == LoadType.REFRESH) {
                remoteKeyDao.deleteByType(messageType)
                messageDao.deleteAll()
            }

            // Each stored item remembers the page that follows it, or null once the list is exhausted.
            val remoteKeys = entities.map {
                RemoteKeyEntity(messageType, it.id, null, if (end) null else pageNum + 1)
            }

            remoteKeyDao.insertAll(remoteKeys)
            messageDao.insertAll(entities)

            return MediatorResult.Success(endOfPaginationReached = end)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, instead of being reported to Paging
            // as a load error.
            if (e is CancellationException) throw e
            return MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, E>
    ): RemoteKeyEntity? {
        // Takes the last item of the last non-empty loaded page, or returns null when nothing has
        // loaded yet.
        val lastItem = state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data
            ?.lastOrNull()
            ?: return null
        return remoteKeyDao.getRemoteKey(messageType, lastItem.id)
    }
}
