package app.usecase

import app.data.repository.VideosListRepository

/**
 * Hands the videos screen the video repository, from which it reads a video's details
 * (GET videos/{id}) before sending the video on.
 */
class VideoDetailsSource(val source: VideosListRepository)
