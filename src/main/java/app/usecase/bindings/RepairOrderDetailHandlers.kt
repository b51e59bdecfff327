/*
 * Several callbacks typed as (Any?) -> Any? share one class, told apart by the numeric id. Each
 * branch casts owner and the argument to the types it expects and always returns Unit.
 */
package app.usecase.bindings

import app.model.Video
import app.usecase.ResultCallbacks
import app.video.duplicate.DuplicateVideoFinish
import app.video.duplicate.DuplicateVideoStartLoading
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment
import com.raldator.androidapp.presentation.upload_videos.UploadVideosEvent
import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueFragment
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateErrorCoroutine
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoViewModel

// Several one-argument callbacks in one class: id picks the callback, owner is the object it acts on.
class RepairOrderDetailHandlers(
    @JvmField
    val id: Int,
    @JvmField
    val owner: Any,
) : (Any?) -> Any? {
    /**
     * id 0 shows the string through the fragment's toastUtil, and id 1 sends a RemoveUpload event
     * with the given Long. Any other id, not just 2, takes the last branch. A wrong owner or
     * argument type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                var it: String = p1 as String
                (owner as RepairOrderDetailFragment).toastUtil.show(0,
                        it)
                return Unit
            }
            1 -> {
                var it: Long = p1 as Long
                (owner as UploadVideosQueueFragment).viewModel.onEvent(UploadVideosEvent.RemoveUpload(it)
                        )
                return Unit
            }
            else -> {
                // Only the raw type is checked at runtime, since generics are erased, so a
                // ResultCallbacks of another value type passes this cast.
                var it: ResultCallbacks<Video> = p1 as ResultCallbacks<Video>
                val viewModel: DuplicateVideoViewModel = owner as DuplicateVideoViewModel
                // The three slots of the callbacks object are overwritten, each with a handler
                // built on the same view model.
                it.onValue = DuplicateVideoStartLoading(viewModel)
                it.onError = DuplicateErrorCoroutine(viewModel)
                it.onProgress = DuplicateVideoFinish(viewModel)
                return Unit
            }
        }
    }
}
