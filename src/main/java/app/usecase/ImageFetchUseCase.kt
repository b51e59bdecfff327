/*
 * Loads the list of local images as a use case with no input, passing the request straight to the
 * injected repository's getPreference.
 */
package app.usecase

import app.data.repository.ReminderPreferenceSource
import app.model.LocalImage
import app.model.Result

class ImageFetchUseCase(
  private val imageRepository: ReminderPreferenceSource
) : SuspendUseCase<Unit, List<LocalImage>>() {
  override suspend fun getSource(params: Unit): Result<List<LocalImage>> {
    return imageRepository.getPreference("")
  }
}
