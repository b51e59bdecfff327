/*
 * Promotes the upload service to the foreground with a fixed notification id and a foreground
 * service type argument.
 */
package app.hilt.injection;

import android.app.Notification;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoService;

public final class NotificationHelper {
    public static void startForeground(UploadVideoService uploadVideoService, Notification notification) {
        uploadVideoService.startForeground(999, notification, 1);
    }
}
