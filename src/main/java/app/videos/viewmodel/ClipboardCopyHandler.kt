/*
 * Copies a String item to the system clipboard as plain text and shows a copied-URL toast through
 * the fragment. An item that is not a String fails the cast before anything is copied.
 */
package app.videos.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.videos.VideosFragment

internal class ClipboardCopyHandler(
  private val fragment: VideosFragment,
) : (Any?) -> Unit {
  override operator fun invoke(item: Any?) {
    val text = item as String
    val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("nonsense_data", text)
    clipboard.setPrimaryClip(clip)
    fragment.toastUtil.show(R.string.message_video_url_copied)
  }
}
