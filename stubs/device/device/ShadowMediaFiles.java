// Stand-in for the phone's media reader (android.media.MediaMetadataRetriever; Robolectric's shadow knows only
// what a test registers): Robolectric's shadow, which answers first, then for an MP4 file the duration, the
// video size, the kinds of tracks and a frame in the clip's colour (device.Mp4Clip.read); a file on a server
// (http or https) is fetched first, as the platform's reader streams it.
package device;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.io.File;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowMediaFiles extends ShadowMediaMetadataRetriever {
    private Mp4Clip.Info clip;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        clip = Mp4Clip.read(new File(path));
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        if (uri != null && (uri.getScheme() == null || "file".equals(uri.getScheme()))) clip = Mp4Clip.read(new File(uri.getPath()));
        else if (uri != null && uri.getScheme().startsWith("http")) clip = fetch(uri.toString(), null);
        super.setDataSource(context, uri);
    }

    @Implementation
    @Override
    protected void setDataSource(String uri, Map<String, String> headers) {
        if (!uri.contains("://")) clip = Mp4Clip.read(new File(uri));
        else if (uri.startsWith("http://") || uri.startsWith("https://")) clip = fetch(uri, headers);
        super.setDataSource(uri, headers);
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String registered = safe(() -> super.extractMetadata(keyCode));
        if (registered != null || clip == null) return registered;
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION: return Long.toString(clip.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return clip.hasVideo ? Integer.toString(clip.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return clip.hasVideo ? Integer.toString(clip.height) : null;
            // The rotation is always "0" here, unlike the platform reader, which gives the
            // rotation stored in the video track.
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION: return clip.hasVideo ? "0" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO: return clip.hasVideo ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO: return clip.hasAudio ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE: return "video/mp4";
            default: return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        // `timeUs` and `option` are ignored here, so every frame is the clip's single colour at
        // full video size, whereas the platform returns the picture near the asked time.
        Bitmap registered = safe(() -> super.getFrameAtTime(timeUs, option));
        return registered != null ? registered : frame(-1, -1);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
        Bitmap registered = safe(() -> super.getFrameAtTime(timeUs, option, params));
        return registered != null ? registered : frame(-1, -1);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime() {
        Bitmap registered = safe(super::getFrameAtTime);
        return registered != null ? registered : frame(-1, -1);
    }

    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        // Here the frame is exactly `dstWidth` by `dstHeight`, whereas the platform scales the
        // frame to fit within those bounds and keeps the video's aspect ratio.
        Bitmap registered = safe(() -> super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight));
        return registered != null ? registered : frame(dstWidth, dstHeight);
    }

    private static Mp4Clip.Info fetch(String url, Map<String, String> headers) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            if (headers != null) headers.forEach(connection::setRequestProperty);
            if (connection.getResponseCode() != 200) return null;
            File file = File.createTempFile("media", ".mp4");
            file.deleteOnExit();
            try (java.io.InputStream in = connection.getInputStream()) {
                java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            return Mp4Clip.read(file);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private Bitmap frame(int width, int height) {
        if (clip == null || !clip.hasVideo || clip.width <= 0 || clip.height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : clip.width, height > 0 ? height : clip.height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(clip.color);
        return bitmap;
    }

    private interface Call<T> {
        T get();
    }

    private static <T> T safe(Call<T> call) {
        try {
            return call.get();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
