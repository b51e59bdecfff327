/*
 * Removes the bound video id from the view model's favorite ids when invoked, ignoring both
 * arguments.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosViewModel

class FavoriteRemoveAction(
    private val vm: VideosViewModel,
    private val id: String,
) : suspend (Unit, Boolean) -> Unit {
    override suspend fun invoke(
        ignored1: Unit,
        ignored2: Boolean,
    ) {
        vm.favoriteIds.remove(id)
    }
}
