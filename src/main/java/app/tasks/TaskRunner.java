/*
 * Runs one of three deferred tasks, chosen by mode, on target with payload. Mode 0 delivers an
 * ImageCaptureException to the active capture request. Mode 1 gets a Surface for a g0_2 output and
 * registers it with the processor's renderer. Any other mode delivers a u_2 message on the calling
 * thread.
 */
package app.tasks;

import checks.CustomerRepository;

import playback.PlayerLog;

import processing.OutputProcessor;
import processing.OutputRenderer;
import processing.SendFileErrorHandler;

import threads.MainThread;

import android.view.Surface;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.g0_2;
import androidx.camera.core.impl.utils.executor.d_2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.u_2;

import java.util.HashMap;

public final class TaskRunner implements Runnable {
   public final int mode;
   public final Object target;
   public final Object payload;

   public TaskRunner(Object target, int mode, Object payload) {
      this.mode = mode;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void run() {
      switch (this.mode) {
         case 0:
            TrackedRequest tracked = ((CaptureTracker)this.target).activeRequest;
            MainThread.check();
            // Requests marked aborted are dropped without any notification.
            if (!tracked.aborted) {
               // The capture future must already be done, or checkState fails; the request is
               // marked completed before the failure is sent.
               CustomerRepository.checkState("onImageCaptured() must be called before onFinalResult()", tracked.captureDone.future.isDone());
               tracked.markCompleted();
               ImageCaptureException error = (ImageCaptureException)this.payload;
               MainThread.check();
               PictureRequest request = tracked.request;
               // FailureNotifier runs on the request's own callback executor, not on this thread.
               request.callbackExecutor().execute(new FailureNotifier(request, error));
            }
            return;
         case 1:
            OutputProcessor processor = (OutputProcessor)this.target;
            d_2 executor = processor.executor;
            g0_2 output = (g0_2)this.payload;
            Surface surface = output.R0(executor, new SendFileErrorHandler(processor, output));
            OutputRenderer renderer = processor.renderer;
            renderer.checkReady(true);
            renderer.checkThread();
            HashMap surfaces = renderer.surfaces;
            // A surface the renderer already knows keeps its entry; a new surface is recorded as
            // PENDING_SURFACE.
            if (!surfaces.containsKey(surface)) {
               surfaces.put(surface, OutputRenderer.PENDING_SURFACE);
            }

            // The output-to-surface mapping is written even when the renderer already had the
            // surface.
            processor.outputSurfaces.put(output, surface);
            return;
         default:
            u_2 message = (u_2)this.payload;
            ((k_2)this.target).getClass();

            try {
               // takes the message's monitor once before delivering it
               synchronized(message) {
               }

               try {
                  message.a.n(message.d, message.e);
               } finally {
                  // b(true) runs whether or not delivery throws.
                  message.b(true);
               }

               return;
            } catch (ExoPlaybackException e) {
               PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
               throw new RuntimeException(e);
            }
      }
   }
}
