/*
 * Puts the view model's UI state into loading with an empty list, ignoring the items passed in.
 */
package com.raldator.androidapp.presentation.browsers.video

import app.model.Video

class StartLoadingLambda(private val viewModel: VideoBrowserViewModel) {

    suspend operator fun invoke(newItems: List<Video>)  {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, resultList = emptyList())
    }
}
