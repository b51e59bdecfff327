/*
 * Injection entry point that HiltUploadReceiver uses to inject the notification receiver.
 */
package app.hilt.injection;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoNotificationReceiver;

public interface ReceiverInjector {
    void injectReceiver(UploadVideoNotificationReceiver receiver);
}
