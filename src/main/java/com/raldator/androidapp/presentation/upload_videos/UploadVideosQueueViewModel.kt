package com.raldator.androidapp.presentation.upload_videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UploadRepository
import app.hilt.injection.UploadQueueState
import app.hilt.injection.UploadViewEntity
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.util.RelativeDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The upload queue: every stored upload with its status and progress, as the upload service
 * updates them in the database.
 */
@HiltViewModel
class UploadVideosQueueViewModel @Inject constructor(
    private val uploadRepository: UploadRepository,
    private val dateFormatter: RelativeDateFormatter,
) : ViewModel() {

    private val _state = MutableStateFlow(UploadQueueState(isLoading = true))
    val state: StateFlow<UploadQueueState> = _state.asStateFlow()

    /** Rendezvous channel: each effect is handed to one collector, none is dropped. */
    private val _effects = Channel<UploadVideosEffect>()
    val effects = _effects.receiveAsFlow()

    init {
        // The queue is observed for the life of the view model, so every status or progress change
        // of an upload reaches the screen.
        viewModelScope.launch {
            uploadRepository.getUploadQueue().collect { uploads ->
                _state.update {
                    it.copy(
                        isLoading = false,
                        uploads = uploads.map(::toViewEntity),
                        isRetryVisible = uploads.any { upload -> upload.status == Upload.Status.FAILED },
                        isClearCompletedVisible = uploads.any { upload -> upload.status == Upload.Status.COMPLETED }
                    )
                }
            }
        }
    }

    /** A row's failed indicator: that upload is taken off the queue. */
    fun onItemClicked(item: UploadViewEntity) {
        onEvent(UploadVideosEvent.RemoveUpload(item.id as Long))
    }

    fun onRecordNowClicked() {
        onEvent(UploadVideosEvent.NavigateToRecordVideo)
    }

    fun onEvent(event: UploadVideosEvent) {
        Logger.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                UploadVideosEvent.NavigateToRecordVideo -> _effects.send(UploadVideosEffect.NavigateToRecordVideoEffect)
                UploadVideosEvent.RetryUploads -> _effects.send(UploadVideosEffect.RetryUploadEffect)
                UploadVideosEvent.ClearCompletedUploads -> uploadRepository.clearCompletedUploads()
                is UploadVideosEvent.RemoveUpload -> uploadRepository.removeUpload(event.uploadId)
            }
        }
    }

    private fun toViewEntity(upload: Upload): UploadViewEntity =
        UploadViewEntity(
            uploadId = upload.id,
            name = upload.name,
            date = dateFormatter.formatRelative(upload.createdAt),
            status = upload.status,
            progress = upload.progress
        )
}
