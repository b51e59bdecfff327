/*
 * Holds the image browser's list state and selection, and turns each ImageBrowserEvent into either
 * a state update or a one-shot effect. onEvent launches one coroutine per event in viewModelScope.
 * Loading is delegated to getImages with a BrowseImagesInitializer bound to this view model.
 * Toggles change selectedImages and rebuild the state's items. Viewer and confirm requests go out
 * through effectChannel, which is exposed as the effects flow.
 */
package com.raldator.androidapp.presentation.browsers.image

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.resources.ResourceProvider
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.LocalImage
import app.usecase.ImageFetchUseCase
import app.usecase.getImages
import imagebrowser.BrowseImagesInitializer
import imagebrowser.ImageBrowserViewEntity

class ImageBrowserViewModel(resourcesProvider: ResourceProvider, imageRepository: ImageFetchUseCase) :
    BaseViewModel<ImageBrowserViewEntity>(resourcesProvider) {

    /**
     * The channel is created with default capacity, so each send suspends the launching coroutine
     * until the view receives the effect.
     */
    val effectChannel = Channel<ImageBrowserEffect>()
    val effects: Flow<ImageBrowserEffect> = effectChannel.receiveAsFlow()

    /**
     * These must line up with the positions the view reports, because SelectUnselectImage indexes
     * this list directly.
     */
    var images: List<LocalImage> = emptyList()

    /**
     * Membership is decided by matching ids in onEvent, not by the set's own equality check.
     */
    private val selectedImages: MutableSet<LocalImage> = mutableSetOf()


    private val imageRepository = imageRepository

    init {
        initialize()
    }


    fun onEvent(event: ImageBrowserEvent) {
        Logger.debug("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is ImageBrowserEvent.GetImagesList -> {
                    imageRepository.getImages(
                        Unit,
                        BrowseImagesInitializer(this@ImageBrowserViewModel))
                }

                is ImageBrowserEvent.SelectUnselectImage -> {
                    val position = event.position
                    val item = images[position]
                    // Matching is by id, so a second event for the same image removes it again: id
                    // 7 is selected by the first event and deselected by the next.
                    val existingItem = selectedImages.find { it.id == item.id }
                    if (existingItem == null) {
                        selectedImages.add(item)
                    } else {
                        selectedImages.remove(existingItem)
                    }
                    // Every item in the state is rebuilt so that isSelected is true only for ids
                    // still in the selection.
                    val tempIds = selectedImages.map { it.id }
                    val updatedContentList: List<ImageBrowserViewEntity> =
                        state.value.items.map {
                            return@map ImageBrowserViewEntity(
                                id = it.id,
                                thumbPath = it.thumbPath,
                                path = it.path,
                                title = it.title,
                                isSelected = tempIds.contains(it.id)
                            )
                        }
                    localImageBrowserState.update {
                        return@update it.copy(
                            items = updatedContentList
                        )
                    }
                }

                is ImageBrowserEvent.NavigateToImageViewer -> {
                    // The effect tells the viewer whether at least one image is currently
                    // selected.
                    effectChannel.send(
                        ImageBrowserEffect.NavigateToImageViewer(
                            event.imageView,
                            event.imageUrl,
                            selectedImages.isNotEmpty()
                        )
                    )
                }

                is ImageBrowserEvent.ConfirmSelection -> {
                    // Collects the paths of all selected images, in the set's iteration order.
                    val imageUrlList: ArrayList<String> = selectedImages.map {
                        it.path
                    } as ArrayList<String>
                    effectChannel.send(
                        ImageBrowserEffect.ConfirmSelections(imageUrlList =
                            imageUrlList
                        )
                    )
                }
            }
        }
    }
}
