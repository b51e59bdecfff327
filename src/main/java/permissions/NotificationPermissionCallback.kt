package permissions

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.upload_videos.UploadVideoService
import logging.Logger

/**
 * The answer to MainActivity's request for the notification permission, asked before the pending uploads
 * start: the uploads start either way; without the permission their progress notifications are not shown.
 */
class NotificationPermissionCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        Logger.d("Notification permission granted: $granted")
        activity.startService(Intent(activity, UploadVideoService::class.java))
    }
}
