/*
 * Injection entry point that HiltUploadService uses to inject the upload service.
 */
package app.hilt.injection;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoService;

public interface ServiceInjector {
    void injectService(UploadVideoService service);
}
