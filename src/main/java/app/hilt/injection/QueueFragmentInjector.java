/*
 * Injection entry point that supplies dependencies to the upload queue fragment.
 */
package app.hilt.injection;

import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueFragment;

public interface QueueFragmentInjector {
    void injectFragment(UploadVideosQueueFragment uploadVideosQueueFragment);
}
