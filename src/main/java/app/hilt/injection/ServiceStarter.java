/*
 * Starts a service from the upload service with the platform's foreground-service start call,
 * which expects the started service to call startForeground soon after.
 */
package app.hilt.injection;

import android.content.Intent;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoService;

public final class ServiceStarter {
    public static void startService(UploadVideoService uploadVideoService, Intent intent) {
        uploadVideoService.startForegroundService(intent);
    }
}
