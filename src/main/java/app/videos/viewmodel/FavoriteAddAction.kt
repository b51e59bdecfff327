/*
 * Adds the bound video id to the view model's favorite ids; the argument is ignored.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosViewModel

class FavoriteAddAction(
    private val vm: VideosViewModel,
    private val id: String,
) : suspend (Unit?) -> Unit {
    override suspend fun invoke(it: Unit?) {
        vm.favoriteIds.add(id)
    }
}
