/*
 * Dispatches a result by kind. Kind 0 turns a VideoBrowserResult into an AddRemoteVideo action on
 * the recording view model, copying its path, duration and clip type. Any other kind passes the
 * result, as a LongSparseArray of UploadEntity, to a relationship fetch on UploadDaoImpl. Target
 * and result are cast without checks for each kind.
 */
package app.presentation.record

import androidx.collection.LongSparseArray
import app.dao.UploadDaoImpl
import app.entity.UploadEntity
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserResult
import com.raldator.androidapp.presentation.record.RecordAction
import com.raldator.androidapp.presentation.record.RecordFragment

class RecordResultHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(
        result: Any?,
    ) {
        when (kind) {
            0 -> {
                // A result of any other type throws ClassCastException here.
                val videoBrowserResult = result as VideoBrowserResult
                (target as RecordFragment).viewModel.onAction(
                    RecordAction.AddRemoteVideo(
                        url = videoBrowserResult.videoPath,
                        duration = videoBrowserResult.videoDuration,
                        clipType = videoBrowserResult.clipType,
                    )
                )
            }

            else -> (target as UploadDaoImpl).__fetchRelationshipUploadAsappDataEntityUploadEntity(result as LongSparseArray<UploadEntity>)
        }
    }
}
