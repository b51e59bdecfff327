/*
 * Casts three arguments to Strings and asks the fragment's view model to open the send-by-WhatsApp
 * dialog with them, in the same order.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

internal class WhatsAppShareHandler(
  private val fragment: VideosFragment,
) : (Any?, Any?, Any?) -> Unit {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    fragment.viewModel.onEvent(VideosListEvent.OpenSendByWhatsappDialog(p1 as String, p2 as String, p3 as String))
  }
}
