// Stand-in for the phone's camera recorder (android.media.MediaRecorder; Robolectric's own shadow keeps only its
// settings): Robolectric's MediaRecorder shadow that, when a recording stops, writes the output file as a real MP4
// of the recorded length (the looper clock's time between start and stop) at the video size set, with the
// orientation hint set, as a phone's recorder writes it (device.Mp4Clip).
package device;

import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowClipRecorder extends ShadowMediaRecorder {
    private static final int[][] COLOURS = {{82, 90, 240}, {145, 54, 34}, {41, 240, 110}, {170, 166, 16}};
    private static int clips;
    private long startedAt = -1;
    private int orientationHint;

    @Implementation
    protected void setOrientationHint(int degrees) {
        orientationHint = degrees;
    }

    /** As on a phone, the output file is there from prepare() on; stop() fills it. */
    @Implementation
    @Override
    protected void prepare() {
        super.prepare();
        if (getOutputPath() == null) return;
        try {
            File file = new File(getOutputPath());
            file.getAbsoluteFile().getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("prepare failed", e);
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (startedAt < 0 || getOutputPath() == null) return;
        long length = SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
        int[] colour = COLOURS[clips++ % COLOURS.length];
        try {
            Mp4Clip.write(new File(getOutputPath()), length, Math.max(getVideoWidth(), 16), Math.max(getVideoHeight(), 16), orientationHint, colour[0], colour[1], colour[2]);
        } catch (IOException e) {
            throw new IllegalStateException("stop failed", e);
        }
    }
}
