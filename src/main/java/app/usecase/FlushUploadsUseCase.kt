/*
 * Returns the upload repository's observed upload count as a flow; the Unit? params are ignored
 * entirely.
 */
package app.usecase

import app.data.repository.UploadRepository
import kotlinx.coroutines.flow.Flow

class FlushUploadsUseCase(
    private val uploadRepository: UploadRepository
) : AbstractUseCase<Unit?, Flow<Int>?>() {

    override fun getSource(params: Unit?): Flow<Int>? {
        return uploadRepository.observeUploadCount()
    }
}
