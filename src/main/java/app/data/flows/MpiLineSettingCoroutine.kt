package app.data.flows

import app.model.Result
import com.raldator.androidapp.data.raw.MpiLineSimplifiedRaw

class MpiLineSettingCoroutine(
    private val repository: MpiLineRepositoryImpl,
    private val userId: Long
) : suspend () -> Result<List<MpiLineSimplifiedRaw>> {
    override suspend fun invoke(): Result<List<MpiLineSimplifiedRaw>> {
        // Settings are read from the local data source and returned wrapped in a Result.
        return repository.mpiLineLocalDataSource.getResourceResult {

            repository.mpiLineLocalDataSource.fetchMpiSettings(
                userId
            )

        }

    }
}
