/*
 * Turns a nullable list of device videos into pre-checked UI items: it stores the list on the view
 * model, posts a no-items message when the list is empty, then ends loading with the mapped items.
 */
package com.raldator.androidapp.presentation.browsers.video

import com.raldator.androidapp.R
import items.ItemModel
import kotlinx.coroutines.flow.update
import app.model.LocalVideo

class ApplyLocalVideosLambda(private val viewModel: VideoBrowserViewModel) {

    suspend operator fun invoke(newItems: List<LocalVideo>?)  {
        val newValue = newItems ?: emptyList()
        viewModel.deviceVideos =  newValue
        // A null list is stored and shown as empty but posts no message; only a non-null empty
        // list sets the message.
        if(newItems !=  null && newItems.isEmpty()) {
            viewModel._uiState.update {it.copy(infoMessage = viewModel.resources.getString(R.string.viewer_no_items_found_message_not_check) )   }
        }
        viewModel._uiState.update {
            it.copy(isLoading = false,
                resultList = newValue.map { video ->
                    ItemModel(id = video.id.toString(),
                        url = video.path,
                        name = video.name,
                        duration = (if(video.duration != 0L) video.duration / 1000 else 0L).toString(),
                        exceedSize = video.duration > viewModel.remainingTime || video.exceedSize,
                        checked = true)
                })
        }
    }
}
