/*
 * Bundles the videos list repository and the recording session controller into one holder.
 */
package app.usecase

import app.data.repository.VideosListRepository
import app.recording.RecordingSessionController

class UploadDependencies(
    val videoRepository: VideosListRepository,
    val sessionManager: RecordingSessionController
)
