// Stand-in for GPUVideo's camera recorder (GPUCameraRecorder; com.daasuu.gpuv is not served, and no camera or GL
// runs here), under the obfuscated names the app's filters camera uses: a its preview renderer, c whether it
// records, d its camera thread handler, f whether the lens has a torch, g whether the phone has a wide-angle back
// lens, h the muxer of a recording; a() stops the recording. Like the camera stand-in, it records unfiltered: the
// clip is written as a real MP4 of the recorded length (device.Mp4Clip), upright as the renderer draws it (the
// camera's size turned to portrait unless the phone records landscape), and the listener is told as the library
// tells it (onRecordStart, then onRecordComplete and onVideoFileReady).
package w5;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import com.daasuu.gpuv.camerarecorder.LensFacing;
import com.daasuu.gpuv.camerarecorder.Rotation;
import java.io.File;

public class h_2 {
    public g_2 a = new g_2();
    public boolean c;
    public d_2 d;
    public boolean f;
    public boolean g;
    public x5.f_2 h;

    private final b_2 listener;
    private final int width;
    private final int height;
    private final boolean landscape;
    private String path;
    private long startedAt;

    public h_2(b_2 listener, GLSurfaceView view, int height, int width, int surfaceWidth, int surfaceHeight,
               LensFacing lens, CameraManager cameraManager, boolean landscape, int degree, Rotation rotation) {
        this.listener = listener;
        this.d = new d_2(listener);
        this.width = width;
        this.height = height;
        this.landscape = landscape;
        this.f = lens != LensFacing.FRONT;
        try {
            this.g = cameraManager.getCameraIdList().length > 2;
        } catch (CameraAccessException | RuntimeException e) {
            this.g = false;
        }
    }

    void start(String path) {
        this.path = path;
        this.h = new x5.f_2();
        startedAt = SystemClock.uptimeMillis();
        listener.e();
    }

    /** Stops the recording, if one runs, and writes its file. */
    public void a() {
        if (path == null) return;
        String file = path;
        path = null;
        c = false;
        try {
            device.Mp4Clip.write(new File(file), SystemClock.uptimeMillis() - startedAt,
                    landscape ? width : height, landscape ? height : width, 120, 160, 100);
        } catch (Exception e) {
            listener.a(e);
            return;
        }
        listener.d();
        listener.c();
    }
}
