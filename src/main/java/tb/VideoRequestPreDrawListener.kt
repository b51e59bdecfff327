package tb

import android.view.View
import android.view.ViewTreeObserver
import databinding.MessageFullBinding
import kotlin.jvm.internal.Ref

/**
 * Runs once, before a video request's comments are first drawn: when the comments are cut at the
 * layout's line limit, the "show all" button and its fade are shown (ViewClickHandler then
 * expands the text); otherwise both stay hidden. The listener removes itself through [self].
 */
class VideoRequestPreDrawListener(
    private val binding: MessageFullBinding,
    private val self: Ref.ObjectRef<ViewTreeObserver.OnPreDrawListener>,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val comments = binding.comments
        comments.viewTreeObserver.removeOnPreDrawListener(self.element)
        val layout = comments.layout
        val isCut = layout != null && layout.lineCount > 0 &&
            (comments.lineCount > comments.maxLines || layout.getEllipsisCount(layout.lineCount - 1) > 0)
        val visibility = if (isCut) View.VISIBLE else View.GONE
        binding.infoButton.visibility = visibility
        binding.gradientShowAll.visibility = visibility
        return true
    }
}
