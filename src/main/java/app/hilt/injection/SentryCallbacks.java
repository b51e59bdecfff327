package app.hilt.injection;

import androidx.camera.video.VideoEncoderSession;

import app.futures.FutureAdapter;
import app.presentation.util.FragmentExtensionsKt;
import app.results.ResultCallback;

import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueFragment;

import io.sentry.C0_2;
import io.sentry.H0_2;
import io.sentry.K_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;

/**
 * Serves four callback roles; the method that is called decides which type target must have.
 */
public final class SentryCallbacks implements ResultCallback, FutureAdapter.Resolver, io.sentry.util.e_2.a_2, H0_2.a_2 {
    public final Object target;

    public SentryCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(C0_2 current) {
        // Target must be a K_2. The passed value is ignored, and a new C0_2 is set instead.
        K_2 owner = (K_2) this.target;
        C0_2 replacement = new C0_2();
        owner.w(replacement);
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        VideoEncoderSession videoEncoderSession = (VideoEncoderSession) this.target;
        // Stores the completer on the session so the session can complete the future. The returned
        // string is only a debug label.
        videoEncoderSession.m = completer;
        return "ReadyToReleaseFuture " + videoEncoderSession;
    }

    @Override
    public void onResult(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UploadVideosQueueFragment uploadVideosQueueFragment = (UploadVideosQueueFragment) this.target;
        // true starts the upload service; false shows a message anchored to the fragment's anchor
        // view.
        if (booleanValue) {
            FragmentExtensionsKt.startUploadService(uploadVideosQueueFragment);
        } else {
            FragmentExtensionsKt.shareVia(uploadVideosQueueFragment, uploadVideosQueueFragment.getAnchorView(), uploadVideosQueueFragment.getString(2132017294, uploadVideosQueueFragment.requireContext().getString(2132017192)), false, 4);
        }
    }

    @Override
    public Object d() {
        boolean exists = false;
        int i2 = io.sentry.android.core.cache.b_2.G;
        SentryOptions sentryOptions = (SentryAndroidOptions) this.target;
        String outboxPath = sentryOptions.getOutboxPath();
        // A null outbox path counts as no crash marker, so this returns false.
        if (outboxPath == null) {
            sentryOptions.getLogger().d(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist", new Object[0]);
        } else {
            File file = new File(outboxPath, "startup_crash");
            try {
                boolean fileExists = file.exists();
                // The marker is used up: it is deleted once seen, and still reported as present if
                // deletion fails.
                if (fileExists && !file.delete()) {
                    sentryOptions.getLogger().d(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
                }
                // This runs only if exists() and delete() did not throw, so any exception returns
                // false even when the file was found.
                exists = fileExists;
            } catch (Throwable th) {
                sentryOptions.getLogger().b(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", th);
            }
        }
        return Boolean.valueOf(exists);
    }
}
