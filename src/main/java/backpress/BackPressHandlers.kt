package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Back-press handling for screens. */
object BackPressHandlers {
    /**
     * Registers an enabled back-press callback for as long as owner is alive; each back press calls handler
     * with the callback.
     */
    @JvmStatic
    fun register(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner?,
        handler: (Any?) -> Any,
    ): OnBackPressedCallback = dispatcher.addCallback(owner) { handler(this) }
}
