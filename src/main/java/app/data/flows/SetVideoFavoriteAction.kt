/*
 * Updates one video's favorite flag in the local DAO when invoked.
 */
package app.data.flows

class SetVideoFavoriteAction(
    private val repository: VideoRepositoryImpl,
    private val videoId : String,
    private val favorite: Boolean
) {
    suspend operator fun invoke() {
        // Writes the negation of favorite, so passing true stores false.
        repository.videoDao.setFavoriteFlag(
            id = videoId,
            value = !favorite
        )
    }
}
