/*
 * Follows the upload status for the view model's customer and copies each new status into
 * uiStateFlow. It reloads the messages when the status is COMPLETED.
 */
package tb

import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import app.usecase.runInContext
import kotlinx.coroutines.flow.update

suspend fun getUserCurrentUploadContinuation(
    viewModel: MessagesViewModel
) {
    viewModel.videoRepository.runInContext(viewModel.customerId) { status ->
        if (viewModel.messagesState.value.uploadStatus != status) {
            viewModel.uiStateFlow.update {
                it.copy(uploadStatus = status as Upload.Status)
            }
            if (status == Upload.Status.COMPLETED) viewModel.reloadMessages()
        }
    }
}
