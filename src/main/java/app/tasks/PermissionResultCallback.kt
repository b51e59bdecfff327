package app.tasks

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserEvent
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment

/**
 * The answer to a runtime permission request. Kind 3: the image picker's read-images permission; once granted, the
 * device images load (a denial leaves the picker empty).
 */
class PermissionResultCallback(private val kind: Int, private val fragment: Fragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        when (kind) {
            3 -> if (isGranted) (fragment as ImageBrowserFragment).viewModel.onEvent(ImageBrowserEvent.GetImagesList)
        }
    }
}
