/*
 * Single class that serves four unrelated callback interfaces, each of which casts the shared
 * target to the type it expects. An instance can fill only the role that matches its target's
 * type; the other methods throw ClassCastException. The roles are resetting a Sentry scope's
 * propagation context, storing a future completer on a video encoder session, reacting to a
 * boolean activity result in the upload queue fragment, and checking for and consuming a startup
 * crash marker file.
 */
package app.hilt.injection;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.video.session.VideoEncoderSession;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.presentation.util.FragmentExtensionsKt;

import com.google.android.material.snackbar.Snackbar;

import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueFragment;

import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.util.LazyEvaluator;

import java.io.File;

public final class SentryCallbacks implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, LazyEvaluator.Evaluator, Scope.IWithPropagationContext {
    public final Object target;

    public SentryCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(PropagationContext current) {
        // Target must be an IScope. The passed value is ignored, and a new PropagationContext is set instead.
        IScope owner = (IScope) this.target;
        PropagationContext replacement = new PropagationContext();
        owner.setPropagationContext(replacement);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoEncoderSession videoEncoderSession = (VideoEncoderSession) this.target;
        // The completer is stored on the session so that code holding the session can complete the
        // future later; the returned string only labels the future for debugging.
        videoEncoderSession.readyToReleaseCompleter = completer;
        return "ReadyToReleaseFuture " + videoEncoderSession;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Unboxing throws NullPointerException if the activity result is null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UploadVideosQueueFragment uploadVideosQueueFragment = (UploadVideosQueueFragment) this.target;
        // true starts the upload service; false shows a message at the bottom of the fragment's
        // view.
        if (booleanValue) {
            FragmentExtensionsKt.startUploadService(uploadVideosQueueFragment);
        } else {
            // The message is a formatted string resource whose argument is another string
            // resource; requireView and requireContext throw if the fragment has no view or is
            // detached.
            Snackbar.make(uploadVideosQueueFragment.requireView(), uploadVideosQueueFragment.getString(2132017294, uploadVideosQueueFragment.requireContext().getString(2132017192)), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public Object evaluate() {
        // The result stays false when the outbox path is null or when checking the file throws.
        boolean exists = false;
        SentryOptions sentryOptions = (SentryAndroidOptions) this.target;
        String outboxPath = sentryOptions.getOutboxPath();
        if (outboxPath == null) {
            sentryOptions.getLogger().log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist", new Object[0]);
        } else {
            File file = new File(outboxPath, "startup_crash");
            try {
                boolean fileExists = file.exists();
                // The marker is consumed: an existing file is deleted so that the next evaluation
                // reports false, and a failed delete is logged but still reports true.
                if (fileExists && !file.delete()) {
                    sentryOptions.getLogger().log(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
                }
                // Reports whether the file existed before deletion, not whether the deletion
                // succeeded.
                exists = fileExists;
            } catch (Throwable th) {
                sentryOptions.getLogger().log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", th);
            }
        }
        return Boolean.valueOf(exists);
    }
}
