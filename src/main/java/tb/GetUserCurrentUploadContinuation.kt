package tb

import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

suspend fun getUserCurrentUploadContinuation(
    viewModel: MessagesViewModel
) {
    viewModel.videoRepository.collectCurrentUpload(viewModel.customerId) { status ->
        if (viewModel.messagesState.value.uploadStatus != status) {
            viewModel.uiState.update {
                it.copy(uploadStatus = status)
            }
            if (status == Upload.Status.COMPLETED) viewModel.reloadMessages()
        }
    }
}
