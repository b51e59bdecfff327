package app.data.flows

import app.entity.MpiLineVideoWithUploadEntity
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.UploadMpiLine

/** Maps stored MPI line uploads to domain upload items. */
class UploadMpiLineListSuspend :
    suspend (List<MpiLineVideoWithUploadEntity>) -> List<UploadMpiLine> {
    /** Builds one upload item per stored MPI line upload. */
    override suspend fun invoke(uploads: List<MpiLineVideoWithUploadEntity>): List<UploadMpiLine> =
        uploads.map { mapping ->
            val upload = mapping.mpiLineVideoUploadEntity
            // Name and category come from the upload row, while status and progress come from its
            // joined upload entity.
            val progress = mapping.uploadEntity
            // The status must be stored as an Upload.Status constant name, because valueOf throws
            // IllegalArgumentException for any other text.
            UploadMpiLine(
                upload.name,
                upload.category,
                Upload.Status.valueOf(progress.status),
                progress.progress
            )
        }
}
