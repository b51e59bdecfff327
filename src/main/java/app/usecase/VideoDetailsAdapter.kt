package app.usecase

import app.data.repository.VideosListRepository

/**
 * The videos list's source of one video's details (for sending it again). This is the app's part
 * of LazyListStateAdapter.kt, which is left out for the Compose list internals merged into it.
 */
class LazyListStateAdapter(val source: VideosListRepository)
