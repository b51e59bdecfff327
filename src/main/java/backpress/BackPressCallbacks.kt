package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Registers an enabled back-press callback for as long as owner is alive; each back press runs onBack. */
fun OnBackPressedDispatcher.addBackPressedCallback(owner: LifecycleOwner, onBack: () -> Unit): OnBackPressedCallback =
    addCallback(owner) { onBack() }
