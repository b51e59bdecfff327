// Stand-in for the phone's back camera as CameraX serves it (CameraX cannot run here); see the class comment.
package device;

import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stands in for the phone's back camera as CameraX serves it (ProcessCameraProvider): CameraX cannot run here (no
 * camera implementation, capture sessions or frames). The provider is there at once; an ImageAnalysis bound to a
 * lifecycle (the VIN scanner's) gets a frame (640x480, YUV) every 200 ms while the lifecycle is started, one at a time as CameraX hands
 * them (the next after the analyzer closes the last), until it is unbound. What the frames show is
 * PhoneCamera.seen. A preview gets no picture. Named (with its Companion) in src/test/resources/robolectric.properties.
 */
@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowCameraProvider {
    private static ProcessCameraProvider provider;
    private static final List<UseCase> bound = new ArrayList<>();

    @Resetter
    public static void reset() {
        provider = null;
        bound.clear();
        PhoneCamera.seen = "";
    }

    @Implementation
    protected static ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
        if (provider == null) {
            provider = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl()));
        }
        return Futures.immediateFuture(provider);
    }

    /** The provider as Kotlin callers get it (ProcessCameraProvider.Companion). */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ShadowCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
            return ShadowCameraProvider.getInstance(context);
        }
    }

    @RealObject private ProcessCameraProvider realProvider;

    /** A binding with an image analysis gets the camera's frames; any other is left to CameraX, which cannot run here. */
    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (Arrays.stream(useCases).noneMatch(useCase -> useCase instanceof ImageAnalysis)) {
            return reflector(ProviderReflector.class, realProvider).bindToLifecycle(owner, selector, useCases);
        }
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            if (useCase instanceof ImageAnalysis) new Frames(owner, (ImageAnalysis) useCase).next();
        }
        return null;
    }

    @ForType(ProcessCameraProvider.class)
    interface ProviderReflector {
        @Direct
        Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases);
    }

    @Implementation
    protected void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
    }

    @Implementation
    protected void unbindAll() {
        bound.clear();
    }

    @Implementation
    protected boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    /** The frames that one bound ImageAnalysis receives, on the executor its analyzer was set with. */
    private static final class Frames {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final LifecycleOwner owner;
        private final ImageAnalysis analysis;
        private boolean inAnalyzer;

        Frames(LifecycleOwner owner, ImageAnalysis analysis) {
            this.owner = owner;
            this.analysis = analysis;
        }

        void next() {
            main.postDelayed(this::send, 200);
        }

        private void send() {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (!bound.contains(analysis) || state == Lifecycle.State.DESTROYED) return;
            ImageAnalysis.Analyzer analyzer = ReflectionHelpers.getField(analysis, "mSubscribedAnalyzer");
            Executor executor = ReflectionHelpers.getField(analysis, "mSubscribedAnalyzerExecutor");
            if (!inAnalyzer && analyzer != null && executor != null && state.isAtLeast(Lifecycle.State.STARTED)) {
                inAnalyzer = true;
                executor.execute(() -> analyzer.analyze(new Frame(() -> main.post(() -> inAnalyzer = false))));
            }
            next();
        }
    }

    /** One camera frame as CameraX hands it to an analyzer. */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final Runnable onClose;
        private final long timestamp = System.nanoTime();
        private final YuvImage image = new YuvImage();
        private Rect crop = new Rect(0, 0, 640, 480);

        Frame(Runnable onClose) {
            this.onClose = onClose;
        }

        @Override public void close() { onClose.run(); }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, 640, 480) : rect; }
        @Override public int getFormat() { return image.getFormat(); }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public int getWidth() { return image.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return image; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder exifBuilder) {}
    }

    /** The frame's picture: a grey YUV_420_888 image (the recognizer stand-in reads PhoneCamera.seen instead). */
    private static final class YuvImage extends Image {
        private final Plane[] planes = {new GreyPlane(640 * 480, 640, 1), new GreyPlane(320 * 240, 320, 1), new GreyPlane(320 * 240, 320, 1)};

        @Override public int getFormat() { return 35; /* ImageFormat.YUV_420_888 */ }
        @Override public int getWidth() { return 640; }
        @Override public int getHeight() { return 480; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() {}
    }

    private static final class GreyPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        GreyPlane(int size, int rowStride, int pixelStride) {
            byte[] bytes = new byte[size];
            Arrays.fill(bytes, (byte) 128);
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
